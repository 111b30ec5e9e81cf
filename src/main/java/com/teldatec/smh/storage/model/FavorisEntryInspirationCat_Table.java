/*
 * Maps FavorisEntryInspirationCat objects to and from a SQLite table with three columns: an
 * auto-increment id, idEntryInspiration and category. DBFlow takes the SQL strings from the query
 * methods, fills their placeholders with the bind methods, and rebuilds objects from rows with
 * loadFromCursor. id is the primary key. Plain inserts leave it out so SQLite assigns it, and
 * updateAutoIncrement then writes that key back into the model. Updates, deletes and exists all
 * match rows on id.
 */
package com.teldatec.smh.storage.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavorisEntryInspirationCat_Table extends ModelAdapter<FavorisEntryInspirationCat> {
  public static final Property<Integer> id = new Property<Integer>(FavorisEntryInspirationCat.class, "id");

  public static final Property<Integer> idEntryInspiration = new Property<Integer>(FavorisEntryInspirationCat.class, "idEntryInspiration");

  public static final Property<String> category = new Property<String>(FavorisEntryInspirationCat.class, "category");

  /**
   * Column order matches the table definition: id, idEntryInspiration, category.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,idEntryInspiration,category};

  public FavorisEntryInspirationCat_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<FavorisEntryInspirationCat> getModelClass() {
    return FavorisEntryInspirationCat.class;
  }

  @Override
  public final String getTableName() {
    return "`FavorisEntryInspirationCat`";
  }

  @Override
  public final FavorisEntryInspirationCat newInstance() {
    return new FavorisEntryInspirationCat();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means "category" and "`category`" both resolve to the same Property; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`idEntryInspiration`":
        return idEntryInspiration;
      case "`category`":
        return category;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Receives the row id SQLite assigned on insert, narrowed to int by intValue.
   */
  @Override
  public final void updateAutoIncrement(FavorisEntryInspirationCat model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(FavorisEntryInspirationCat model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op, and AUTOINCREMENT keeps SQLite from reusing
    // ids of removed rows.
    return "CREATE TABLE IF NOT EXISTS `FavorisEntryInspirationCat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idEntryInspiration` INTEGER, `category` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is omitted so SQLite chooses the key; bindToInsertStatement with start 0 fills
    // placeholders 1 and 2.
    return "INSERT INTO `FavorisEntryInspirationCat`(`idEntryInspiration`,`category`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Four placeholders: id, the two data columns, then id again for WHERE; both id slots get
    // model.id, so the key stays unchanged.
    return "UPDATE `FavorisEntryInspirationCat` SET `id`=?,`idEntryInspiration`=?,`category`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavorisEntryInspirationCat` WHERE `id`=?";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FavorisEntryInspirationCat model) {
    // Keys keep the backtick quoting used in the SQL column names.
    values.put("`idEntryInspiration`", model.idEntryInspiration);
    values.put("`category`", model.category);
  }

  @Override
  public final void bindToContentValues(ContentValues values, FavorisEntryInspirationCat model) {
    values.put("`id`", model.id);
    // Puts id ahead of the two insert values, so the ContentValues cover every column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavorisEntryInspirationCat model, int start) {
    // start shifts the indexes: with start 0 they are 1 and 2 for the insert query; with start 1
    // they are 2 and 3 for the compiled query, after id at 1.
    statement.bindLong(1 + start, model.idEntryInspiration);
    // A null category is bound as SQL NULL rather than failing.
    statement.bindStringOrNull(2 + start, model.category);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FavorisEntryInspirationCat model) {
    // Pairs with getCompiledStatementQuery, whose first placeholder is id.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavorisEntryInspirationCat model) {
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.idEntryInspiration);
    statement.bindStringOrNull(3, model.category);
    // This last placeholder is the WHERE id, so the row is found by the model's current id.
    statement.bindLong(4, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavorisEntryInspirationCat model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavorisEntryInspirationCat model) {
    // The OrDefault reads fall back to a default value instead of failing on a missing or NULL
    // column.
    model.id = cursor.getIntOrDefault("id");
    model.idEntryInspiration = cursor.getIntOrDefault("idEntryInspiration");
    model.category = cursor.getStringOrDefault("category");
  }

  @Override
  public final boolean exists(FavorisEntryInspirationCat model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never saved, so the COUNT query is skipped; a new
    // object with id 0 returns false without touching the database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(FavorisEntryInspirationCat.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavorisEntryInspirationCat model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key clause is just id = model.id, and exists relies on it.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ModelSaver<FavorisEntryInspirationCat> createSingleModelSaver() {
    // This saver treats id as auto-increment, storing a newly assigned key through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<FavorisEntryInspirationCat>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this insert supplies id explicitly, bound through
    // bindToStatement.
    return "INSERT INTO `FavorisEntryInspirationCat`(`id`,`idEntryInspiration`,`category`) VALUES (?,?,?)";
  }
}
