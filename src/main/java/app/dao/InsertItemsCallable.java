/*
 * Writes the held list through mosqueInsertAdapter inside a single transaction and returns
 * Unit.INSTANCE. If the insert throws, setTransactionSuccessful is skipped and endTransaction in
 * finally discards every row of the batch.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertItemsCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List items;

    public InsertItemsCallable(final ContentDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.mosqueInsertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
