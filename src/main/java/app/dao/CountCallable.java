package app.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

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
            // Only one city is chosen at a time: the old row goes before the new one is stored.
            final SupportSQLiteStatement deleteStatement = this.dao.cityItemDeleteStatement.acquire();
            try {
                deleteStatement.executeUpdateDelete();
            } finally {
                this.dao.cityItemDeleteStatement.release(deleteStatement);
            }
            final ContentCitySelectedItem mosque = this.mosque;
            final long id = this.dao.briroLorItemInsertAdapter.insertAndReturnId(mosque);
            // setTransactionSuccessful() runs only after the delete and the insert succeed, and
            // endTransaction() in finally runs either way. The result is the row id, boxed.
            this.dao.database.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
