/*
 * Adds nothing to LoadAllCallable and passes the DAO and the prepared statement straight to its
 * constructor.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;

/**
 * The blog_post list query under the name BlogPostRepository uses.
 */
public final class StateCategoryListQuery extends LoadAllCallable {

    public StateCategoryListQuery(final ContentDaoImpl dao, final RoomSQLiteQuery statement) {
        super(dao, statement);
    }
}
