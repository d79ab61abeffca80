/*
 * Maps IgnoreDevice objects to the IgnoreDevice SQLite table for DBFlow, with dwNodeId as a TEXT
 * primary key and isIgnore stored as an INTEGER 0 or 1. Each bind method fills the placeholders of
 * the SQL text returned by its matching query getter, so the column order in each pair must stay
 * in step. exists and the primary clause both match a row by dwNodeId alone. loadFromCursor reads
 * a row back into a model.
 */
package app.db.model;

import android.content.ContentValues;

import com.RenleBex.app.db.IgnoreDevice;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class IgnoreDeviceAdapter extends ModelAdapter<IgnoreDevice> {
  /**
   * Column references used in queries built from the model's fields; their names must match the
   * columns in the creation SQL.
   */
  public static final Property<String> DW_NODE_ID_PROPERTY = new Property<String>(IgnoreDevice.class, "dwNodeId");

  public static final Property<Boolean> IS_IGNORE_PROPERTY = new Property<Boolean>(IgnoreDevice.class, "isIgnore");

  /**
   * Returned by getAllColumnProperties, in the same order as the INSERT column list.
   */
  public static final IProperty[] ALL_PROPERTIES = new IProperty[]{DW_NODE_ID_PROPERTY,IS_IGNORE_PROPERTY};

  public IgnoreDeviceAdapter(DatabaseDefinition databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, IgnoreDevice model) {
    // A single value at position 1 matches the one placeholder in the DELETE text from
    // getDeleteStatementQuery.
    databaseStatement.bindStringOrNull(1, model.dwNodeId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, IgnoreDevice model, int start) {
    // Positions are shifted by start; the order dwNodeId then isIgnore follows the INSERT column
    // list in getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + start, model.dwNodeId);
    // The boolean is stored as 1 for true and 0 for false, matching the INTEGER column.
    databaseStatement.bindLong(2 + start, model.isIgnore ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, IgnoreDevice model) {
    // The keys carry the same backtick quoting as the SQL identifiers.
    contentValues.put("`dwNodeId`", model.dwNodeId);
    contentValues.put("`isIgnore`", model.isIgnore ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, IgnoreDevice model) {
    databaseStatement.bindStringOrNull(1, model.dwNodeId);
    databaseStatement.bindLong(2, model.isIgnore ? 1L : 0L);
    // Positions 1 to 3 follow the placeholders of the UPDATE text in getUpdateStatementQuery: new
    // key, flag, then the key in the WHERE clause.
    databaseStatement.bindStringOrNull(3, model.dwNodeId);
  }

  @Override
  public final boolean exists(IgnoreDevice model, DatabaseWrapper wrapper) {
    // True when a count over the rows whose dwNodeId equals the model's key finds data.
    return SQLite.selectCountOf().from(IgnoreDevice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IgnoreDevice model) {
    OperatorGroup clause = OperatorGroup.clause();clause.and(DW_NODE_ID_PROPERTY.eq(model.dwNodeId)); return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IgnoreDevice model) {
    // dwNodeId is read by column name, with no presence check in this method.
    model.dwNodeId = cursor.getStringOrDefault("dwNodeId");
    int index_IsIgnore = cursor.getColumnIndex("isIgnore");
    // An index of -1 means the cursor has no isIgnore column; that case and a NULL value both
    // leave the flag false.
    if(index_IsIgnore != -1 && !cursor.isNull(index_IsIgnore)) {
      model.isIgnore = cursor.getBoolean(index_IsIgnore);
    } else {
      model.isIgnore = false;
  }
  }

  @Override
  public final IgnoreDevice newInstance() {
    return new IgnoreDevice();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so both dwNodeId and `dwNodeId` reach
    // the first case; any other name throws.
    final String identifier = QueryBuilder.quoteIfNeeded(name);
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
  public final Class<IgnoreDevice> getModelClass() {
    return IgnoreDevice.class;
  }

  @Override
  public final String getTableName() {
    return "`IgnoreDevice`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IgnoreDevice`(`dwNodeId`,`isIgnore`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The primary key makes dwNodeId unique, so a plain INSERT of an existing node id fails with a
    // constraint error instead of adding a second row.
    return "CREATE TABLE IF NOT EXISTS `IgnoreDevice`(`dwNodeId` TEXT, `isIgnore` INTEGER, PRIMARY KEY(`dwNodeId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IgnoreDevice` WHERE `dwNodeId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key is also set to itself, since the same dwNodeId fills the first and third
    // placeholders.
    return "UPDATE `IgnoreDevice` SET `dwNodeId`=?,`isIgnore`=? WHERE `dwNodeId`=?";
  }
}
