package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class ViewStateHelper {
    public static int getColumnIndex(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
