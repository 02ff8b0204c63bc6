/*
 * Runs namazTimeChangeInsertAdapter.insert on the held list inside one transaction and returns
 * Unit.INSTANCE. A throw before setTransactionSuccessful leaves the transaction unmarked, so
 * endTransaction in finally rolls the whole list back.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertTimeNamazCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List items;

    public InsertTimeNamazCallable(final ContentDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.namazTimeChangeInsertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
