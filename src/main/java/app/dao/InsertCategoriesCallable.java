/*
 * Inserts the whole list through the DAO's briroLorInsertAdapter in one transaction and returns
 * Unit.INSTANCE. Success is marked only after the insert returns; if it threw, endTransaction in
 * finally rolls back.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCategoriesCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List items;

    public InsertCategoriesCallable(final ContentDaoImpl dao, final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.briroLorInsertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
