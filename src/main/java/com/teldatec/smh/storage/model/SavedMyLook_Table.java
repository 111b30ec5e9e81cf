/*
 * Maps the SavedMyLook model to the `SavedMyLook` SQLite table for the DBFlow library. The model
 * has eight columns, and idSavedMyLook, listed last, is the primary key. The static properties
 * name the columns for queries. The bind methods fill the placeholders of the fixed insert, update
 * and delete SQL below in that column order, and loadFromCursor copies a result row back into a
 * model. Any new column must go in the same place in every method and SQL string, or the values
 * shift into the wrong columns.
 */
package com.teldatec.smh.storage.model;

import android.content.ContentValues;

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

public final class SavedMyLook_Table extends ModelAdapter<SavedMyLook> {
  public static final Property<String> name = new Property<String>(SavedMyLook.class, "name");

  public static final Property<String> creationDate = new Property<String>(SavedMyLook.class, "creationDate");

  public static final Property<String> imgPath = new Property<String>(SavedMyLook.class, "imgPath");

  public static final Property<String> hairStyleText = new Property<String>(SavedMyLook.class, "hairStyleText");

  public static final Property<String> hairColorText = new Property<String>(SavedMyLook.class, "hairColorText");

  public static final Property<String> generalText = new Property<String>(SavedMyLook.class, "generalText");

  /**
   * One of only two integer columns; the rest are text.
   */
  public static final Property<Integer> extraHairStyleId = new Property<Integer>(SavedMyLook.class, "extraHairStyleId");

  /**
   * Primary Key
   */
  public static final Property<Integer> idSavedMyLook = new Property<Integer>(SavedMyLook.class, "idSavedMyLook");

  /**
   * Follows the table's column order, with the primary key in last place rather than first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name,creationDate,imgPath,hairStyleText,hairColorText,generalText,extraHairStyleId,idSavedMyLook};

  public SavedMyLook_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<SavedMyLook> getModelClass() {
    return SavedMyLook.class;
  }

  @Override
  public String getTableName() {
    return "`SavedMyLook`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "imgPath" and "`imgPath`" both match; a
    // name not listed reaches the default branch and throws IllegalArgumentException.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`name`": {
        // Qualified with the class name because the parameter `name` hides the static field here.
        return SavedMyLook_Table.name;
      }
      case "`creationDate`": {
        return creationDate;
      }
      case "`imgPath`": {
        return imgPath;
      }
      case "`hairStyleText`": {
        return hairStyleText;
      }
      case "`hairColorText`": {
        return hairColorText;
      }
      case "`generalText`": {
        return generalText;
      }
      case "`extraHairStyleId`": {
        return extraHairStyleId;
      }
      case "`idSavedMyLook`": {
        return idSavedMyLook;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public void bindToInsertValues(ContentValues values, SavedMyLook model) {
    // Keys are the quoted column names. The primary key is put last, the same place the insert SQL
    // gives it.
    values.put("`name`", model.name);
    values.put("`creationDate`", model.creationDate);
    values.put("`imgPath`", model.imgPath);
    values.put("`hairStyleText`", model.hairStyleText);
    values.put("`hairColorText`", model.hairColorText);
    values.put("`generalText`", model.generalText);
    values.put("`extraHairStyleId`", model.extraHairStyleId);
    values.put("`idSavedMyLook`", model.idSavedMyLook);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, SavedMyLook model, int start) {
    // The start offset shifts every index. With start 0, the six text fields take positions 1 to
    // 6, extraHairStyleId takes 7 and idSavedMyLook takes 8, matching the VALUES list of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindStringOrNull(2 + start, model.creationDate);
    statement.bindStringOrNull(3 + start, model.imgPath);
    statement.bindStringOrNull(4 + start, model.hairStyleText);
    statement.bindStringOrNull(5 + start, model.hairColorText);
    statement.bindStringOrNull(6 + start, model.generalText);
    statement.bindLong(7 + start, model.extraHairStyleId);
    statement.bindLong(8 + start, model.idSavedMyLook);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, SavedMyLook model) {
    // Positions 1 to 8 fill the SET list in column order and position 9 fills WHERE.
    statement.bindStringOrNull(1, model.name);
    statement.bindStringOrNull(2, model.creationDate);
    statement.bindStringOrNull(3, model.imgPath);
    statement.bindStringOrNull(4, model.hairStyleText);
    statement.bindStringOrNull(5, model.hairColorText);
    statement.bindStringOrNull(6, model.generalText);
    statement.bindLong(7, model.extraHairStyleId);
    // Both this position and the next take the same id. For idSavedMyLook 3, the statement sets
    // the key to 3 where it is already 3, so an update never moves a row to a new key.
    statement.bindLong(8, model.idSavedMyLook);
    statement.bindLong(9, model.idSavedMyLook);
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, SavedMyLook model) {
    // The key is the only placeholder in getDeleteStatementQuery, so a delete removes at most the
    // one row that has this id.
    statement.bindLong(1, model.idSavedMyLook);
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, SavedMyLook model) {
    // Columns are read by their unquoted names. The getters fall back to a default when a value is
    // null, so no null check is needed here.
    model.name = cursor.getStringOrDefault("name");
    model.creationDate = cursor.getStringOrDefault("creationDate");
    model.imgPath = cursor.getStringOrDefault("imgPath");
    model.hairStyleText = cursor.getStringOrDefault("hairStyleText");
    model.hairColorText = cursor.getStringOrDefault("hairColorText");
    model.generalText = cursor.getStringOrDefault("generalText");
    model.extraHairStyleId = cursor.getIntOrDefault("extraHairStyleId");
    model.idSavedMyLook = cursor.getIntOrDefault("idSavedMyLook");
  }

  @Override
  public boolean exists(SavedMyLook model, DatabaseWrapper wrapper) {
    // Builds a count query filtered by getPrimaryConditionClause and reports whether any row has
    // this model's idSavedMyLook.
    return SQLite.selectCountOf()
    .from(SavedMyLook.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SavedMyLook model) {
    final OperatorGroup clause = OperatorGroup.clause();
    // Only the primary key takes part in matching, so two looks with the same id count as the same
    // row whatever their other fields hold.
    clause.and(idSavedMyLook.eq(model.idSavedMyLook));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, including one whose columns differ from
    // this definition.
    return "CREATE TABLE IF NOT EXISTS `SavedMyLook`(`name` TEXT, `creationDate` TEXT, `imgPath` TEXT, `hairStyleText` TEXT, `hairColorText` TEXT, `generalText` TEXT, `extraHairStyleId` INTEGER, `idSavedMyLook` INTEGER, PRIMARY KEY(`idSavedMyLook`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The INSERT has no conflict clause, so inserting an idSavedMyLook that is already stored
    // breaks the primary key and fails.
    return "INSERT INTO `SavedMyLook`(`name`,`creationDate`,`imgPath`,`hairStyleText`,`hairColorText`,`generalText`,`extraHairStyleId`,`idSavedMyLook`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SavedMyLook` WHERE `idSavedMyLook`=?";
  }

  @Override
  public String getUpdateStatementQuery() {
    // The key appears in both SET and WHERE, which is why bindToUpdateStatement binds nine values
    // for eight columns.
    return "UPDATE `SavedMyLook` SET `name`=?,`creationDate`=?,`imgPath`=?,`hairStyleText`=?,`hairColorText`=?,`generalText`=?,`extraHairStyleId`=?,`idSavedMyLook`=? WHERE `idSavedMyLook`=?";
  }

  @Override
  public final SavedMyLook newInstance() {
    return new SavedMyLook();
  }
}
