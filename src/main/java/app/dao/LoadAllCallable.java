/*
 * Runs a prepared Room query and turns each result row into a ContentPost built from fourteen
 * columns, returning them as a list in cursor order. Column positions are fetched once per call
 * through ViewStateHelper.getColumnIndex, before the loop starts. The cursor is closed in finally
 * whether mapping succeeds or throws. The query object is handed back to Room only from finalize,
 * so it stays held until this callable is garbage-collected.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.city.model.ContentPost;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.core.ui.screens.prayer.ViewStateHelper;

public class LoadAllCallable implements Callable<List<ContentPost>> {

    public final ContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LoadAllCallable(final ContentDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<ContentPost> call() throws Exception {
        final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            final int pkColumn = ViewStateHelper.getColumnIndex(cursor, "pk");
            final int titleColumn = ViewStateHelper.getColumnIndex(cursor, "title");
            final int commentColumn = ViewStateHelper.getColumnIndex(cursor, "comment");
            final int versionColumn = ViewStateHelper.getColumnIndex(cursor, "version");
            final int sortColumn = ViewStateHelper.getColumnIndex(cursor, "sort");
            final int parentIdColumn = ViewStateHelper.getColumnIndex(cursor, "parent_id");
            final int langColumn = ViewStateHelper.getColumnIndex(cursor, "lang");
            final int urlColumn = ViewStateHelper.getColumnIndex(cursor, "url");
            final int genderColumn = ViewStateHelper.getColumnIndex(cursor, "gender");
            final int imageColumn = ViewStateHelper.getColumnIndex(cursor, "image");
            final int iconColumn = ViewStateHelper.getColumnIndex(cursor, "icon");
            final int colorColumn = ViewStateHelper.getColumnIndex(cursor, "color");
            final int typeColumn = ViewStateHelper.getColumnIndex(cursor, "type");
            final int videoColumn = ViewStateHelper.getColumnIndex(cursor, "video");
            // The list is presized to the row count so it does not grow while filling.
            final List<ContentPost> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // pk is read with plain getInt and no null check, unlike version, sort, parent_id
                // and type.
                final int pk = cursor.getInt(pkColumn);
                final String title = cursor.getString(titleColumn);
                final String comment = cursor.getString(commentColumn);
                Integer version;
                // Cursor.getInt cannot return null, so this isNull check is what lets a missing
                // version arrive as a null Integer. sort, parent_id and type follow the same
                // pattern.
                if (cursor.isNull(versionColumn)) {
                    version = null;
                } else {
                    version = cursor.getInt(versionColumn);
                }
                Integer sort;
                if (cursor.isNull(sortColumn)) {
                    sort = null;
                } else {
                    sort = cursor.getInt(sortColumn);
                }
                Integer parentId;
                if (cursor.isNull(parentIdColumn)) {
                    parentId = null;
                } else {
                    parentId = cursor.getInt(parentIdColumn);
                }
                // Arguments go to the constructor in column order: pk, title, comment, version,
                // sort, parent_id, lang, url, gender, image, icon, color, type and video. The
                // strings pass through exactly as getString returns them.
                list.add(new ContentPost(pk, title, comment, version, sort, parentId, cursor.getString(langColumn), cursor.getString(urlColumn), cursor.getString(genderColumn), cursor.getString(imageColumn), cursor.getString(iconColumn), cursor.getString(colorColumn), cursor.isNull(typeColumn) ? null : cursor.getInt(typeColumn), cursor.getString(videoColumn)));
            }
            return list;
        } finally {
            // Closing here frees the cursor even when a constructor or getter throws mid-loop.
            cursor.close();
        }
    }
}
