/*
 * Stores the posts list with blogPostInsertAdapter as one transaction and returns Unit.INSTANCE.
 * The transaction commits only when the insert returns normally. An exception skips
 * setTransactionSuccessful, so endTransaction undoes the batch.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertPostsCallable implements Callable {

    public final ContentDaoImpl dao;
    public final List posts;

    public InsertPostsCallable(final ContentDaoImpl dao, final List posts) {
        this.dao = dao;
        this.posts = posts;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.blogPostInsertAdapter.insert(this.posts);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
