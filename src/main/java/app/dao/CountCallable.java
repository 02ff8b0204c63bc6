package app.dao;

import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;

import app.city.model.ContentCitySelectedItem;

public class CountCallable implements Callable {

    public final ContentDaoImpl dao;
    public final ContentCitySelectedItem mosque;

    public CountCallable(final ContentDaoImpl dao, final ContentCitySelectedItem mosque) {
        this.dao = dao;
        this.mosque = mosque;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            final EntityInsertionAdapter<ContentCitySelectedItem> adapter = this.dao.briroLorItemInsertAdapter;
            final ContentCitySelectedItem mosque = this.mosque;
            final long id = adapter.insertAndReturnId(mosque);
            // setTransactionSuccessful() runs only after the insert succeeds, and endTransaction()
            // in finally runs either way. The result is the row id, boxed.
            this.dao.database.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
