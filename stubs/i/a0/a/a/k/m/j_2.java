package i.a0.a.a.k.m;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Stand-in for DBFlow's FlowCursor (obfuscated j_2): a1 = getStringOrDefault, h = getBoolean.
 */
public class j_2 extends CursorWrapper {
    public j_2(Cursor cursor) {
        super(cursor);
    }

    public String a1(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? null : getString(index);
    }

    public boolean h(int index) {
        return getInt(index) == 1;
    }
}
