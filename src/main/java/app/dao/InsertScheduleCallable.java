/*
 * Inserts the list through namazTimeInsertAdapter within one transaction, then returns
 * Unit.INSTANCE. Either every row is committed or, if the insert throws, none are, since
 * endTransaction runs in finally without the success mark.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertScheduleCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List posts;

    public InsertScheduleCallable(final ContentDaoImpl dao, final List posts) {
        this.dao = dao;
        this.posts = posts;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.namazTimeInsertAdapter.insert(this.posts);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
