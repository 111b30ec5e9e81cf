/*
 * Maps the FavorisStore model to the `FavorisStore` SQLite table for the DBFlow library, with
 * idStore as the primary key. The static properties name the four columns for building queries.
 * The bind methods copy model fields into the placeholders of the fixed insert, update and delete
 * SQL strings below, and loadFromCursor copies a result row back into a model. Every bind method
 * and SQL string uses the same column order: idStore, name, url, leadFormanceStoreJSON.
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

public final class FavorisStore_Table extends ModelAdapter<FavorisStore> {
  /**
   * Primary Key
   */
  public static final Property<Integer> idStore = new Property<Integer>(FavorisStore.class, "idStore");

  public static final Property<String> name = new Property<String>(FavorisStore.class, "name");

  public static final Property<String> url = new Property<String>(FavorisStore.class, "url");

  public static final Property<String> leadFormanceStoreJSON = new Property<String>(FavorisStore.class, "leadFormanceStoreJSON");

  /**
   * Holds the columns in table order, which is the same order the creation and insert queries use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idStore,name,url,leadFormanceStoreJSON};

  public FavorisStore_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<FavorisStore> getModelClass() {
    return FavorisStore.class;
  }

  @Override
  public String getTableName() {
    return "`FavorisStore`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "url" and "`url`" match the `url`
    // case; a name not listed falls to the default branch and throws.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`idStore`": {
        return idStore;
      }
      case "`name`": {
        // Qualified with the class name because the parameter `name` hides the static field here.
        return FavorisStore_Table.name;
      }
      case "`url`": {
        return url;
      }
      case "`leadFormanceStoreJSON`": {
        return leadFormanceStoreJSON;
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
  public void bindToInsertValues(ContentValues values, FavorisStore model) {
    // Keys are the quoted column names; this ContentValues path fills the same four columns as
    // bindToInsertStatement.
    values.put("`idStore`", model.idStore);
    values.put("`name`", model.name);
    values.put("`url`", model.url);
    values.put("`leadFormanceStoreJSON`", model.leadFormanceStoreJSON);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, FavorisStore model, int start) {
    // Placeholder indices are offset by start, so with start 0 the values fill positions 1 to 4 of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.idStore);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.url);
    statement.bindStringOrNull(4 + start, model.leadFormanceStoreJSON);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, FavorisStore model) {
    // Positions 1 to 4 feed the SET list and position 5 feeds WHERE; both use model.idStore, so
    // for idStore 7 the update rewrites row 7 and leaves its key at 7.
    statement.bindLong(1, model.idStore);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.url);
    statement.bindStringOrNull(4, model.leadFormanceStoreJSON);
    statement.bindLong(5, model.idStore);
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, FavorisStore model) {
    // The key is the only placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.idStore);
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, FavorisStore model) {
    // Each getter falls back to a default when the column is null, so a null column never throws
    // here.
    model.idStore = cursor.getIntOrDefault("idStore");
    model.name = cursor.getStringOrDefault("name");
    model.url = cursor.getStringOrDefault("url");
    model.leadFormanceStoreJSON = cursor.getStringOrDefault("leadFormanceStoreJSON");
  }

  @Override
  public boolean exists(FavorisStore model, DatabaseWrapper wrapper) {
    // Counts the rows that match this model's idStore and reports whether any exist.
    return SQLite.selectCountOf()
    .from(FavorisStore.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavorisStore model) {
    final OperatorGroup clause = OperatorGroup.clause();
    clause.and(idStore.eq(model.idStore));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated call harmless when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `FavorisStore`(`idStore` INTEGER, `name` TEXT, `url` TEXT, `leadFormanceStoreJSON` TEXT, PRIMARY KEY(`idStore`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The INSERT has no conflict clause, so inserting an idStore that already exists breaks the
    // primary key and fails under SQLite's default handling.
    return "INSERT INTO `FavorisStore`(`idStore`,`name`,`url`,`leadFormanceStoreJSON`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavorisStore` WHERE `idStore`=?";
  }

  @Override
  public String getUpdateStatementQuery() {
    return "UPDATE `FavorisStore` SET `idStore`=?,`name`=?,`url`=?,`leadFormanceStoreJSON`=? WHERE `idStore`=?";
  }

  @Override
  public final FavorisStore newInstance() {
    return new FavorisStore();
  }
}
