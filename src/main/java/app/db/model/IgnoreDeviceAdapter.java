package app.db.model;

import android.content.ContentValues;

import com.RenleBex.app.db.IgnoreDevice;

import i.a0.a.a.j.e.u;
import i.a0.a.a.j.e.x;
import i.a0.a.a.k.g_2;
import i.a0.a.a.k.m.i_2;
import i.a0.a.a.k.m.j_2;

/**
 * Maps IgnoreDevice to the IgnoreDevice table, keyed by dwNodeId. isIgnore is stored as 1 or 0 in
 * an INTEGER column.
 */
public final class IgnoreDeviceAdapter extends g_2<IgnoreDevice> {
  public static final i.a0.a.a.j.e.h0.c<String> DW_NODE_ID_PROPERTY = new i.a0.a.a.j.e.h0.c<String>(IgnoreDevice.class, "dwNodeId");

  public static final i.a0.a.a.j.e.h0.c<Boolean> IS_IGNORE_PROPERTY = new i.a0.a.a.j.e.h0.c<Boolean>(IgnoreDevice.class, "isIgnore");

  public static final i.a0.a.a.j.e.h0.a[] ALL_PROPERTIES = new i.a0.a.a.j.e.h0.a[]{DW_NODE_ID_PROPERTY,IS_IGNORE_PROPERTY};

  public IgnoreDeviceAdapter(i.a0.a.a.e.c databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void b(i.a0.a.a.k.m.g_2 databaseStatement, IgnoreDevice model) {
    // A single value at position 1 matches the one placeholder in the DELETE text from l0.
    databaseStatement.j(1, model.dwNodeId);
  }

  @Override
  public final void r(i.a0.a.a.k.m.g_2 databaseStatement, IgnoreDevice model, int start) {
    // Positions are shifted by start; the order dwNodeId then isIgnore follows the INSERT column
    // list in h0.
    databaseStatement.j(1 + start, model.dwNodeId);
    databaseStatement.g(2 + start, model.isIgnore ? 1L : 0L);
  }

  @Override
  public final void e(ContentValues contentValues, IgnoreDevice model) {
    contentValues.put("`dwNodeId`", model.dwNodeId);
    contentValues.put("`isIgnore`", model.isIgnore ? 1 : 0);
  }

  @Override
  public final void p(i.a0.a.a.k.m.g_2 databaseStatement, IgnoreDevice model) {
    databaseStatement.j(1, model.dwNodeId);
    databaseStatement.g(2, model.isIgnore ? 1L : 0L);
    // Positions 1 to 3 follow the placeholders of the UPDATE text in x0: new key, flag, then the
    // key in the WHERE clause.
    databaseStatement.j(3, model.dwNodeId);
  }

  @Override
  public final boolean w(IgnoreDevice model, i_2 wrapper) {
    return x.g().G(IgnoreDevice.class).g1(B(model)).R(wrapper);
  }

  @Override
  public final u B(IgnoreDevice model) {
    u clause = u.j1();clause.g1(DW_NODE_ID_PROPERTY.e0(model.dwNodeId)); return clause;
  }

  @Override
  public final void G(j_2 cursor, IgnoreDevice model) {
    model.dwNodeId = cursor.a1("dwNodeId");
    int index_IsIgnore = cursor.getColumnIndex("isIgnore");
    // A missing or null isIgnore column reads as false.
    if(index_IsIgnore != -1 && !cursor.isNull(index_IsIgnore)) {
      model.isIgnore = cursor.h(index_IsIgnore);
    } else {
      model.isIgnore = false;
  }
  }

  @Override
  public final IgnoreDevice J() {
    return new IgnoreDevice();
  }

  @Override
  public final i.a0.a.a.j.e.h0.a[] U() {
    return ALL_PROPERTIES;
  }

  @Override
  public final i.a0.a.a.j.e.h0.c t0(String name) {
    final String identifier = i.a0.a.a.j.c.n1(name);
    // Names are matched in backquoted form; any other column name throws IllegalArgumentException.
    switch (identifier) {
      case "`dwNodeId`": {
        return DW_NODE_ID_PROPERTY;
      }
      case "`isIgnore`": {
        return IS_IGNORE_PROPERTY;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Class<IgnoreDevice> y() {
    return IgnoreDevice.class;
  }

  @Override
  public final String getTableName() {
    return "`IgnoreDevice`";
  }

  @Override
  public final String h0() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String i0() {
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String l0() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final String x0() {
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }
}
