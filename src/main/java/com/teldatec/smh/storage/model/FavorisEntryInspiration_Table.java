/*
 * Maps FavorisEntryInspiration objects onto the `FavorisEntryInspiration` SQLite table for DBFlow.
 * Typed Property constants name the columns for queries, the bind methods copy fields into
 * prepared statements, and loadFromCursor copies a row back. The SQL strings and the bind methods
 * rely on one fixed column order, with idEntryInspiration as the single primary key used by
 * update, delete and exists. The save, insert, update and delete overrides first run the base
 * operation on the parent row. They then repeat it on the lists returned by getCategories and
 * getUrlImages through the adapters for FavorisEntryInspirationCat and FavorisEntryInspirationImg,
 * so child rows are handled in the same call.
 */
package com.teldatec.smh.storage.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavorisEntryInspiration_Table extends ModelAdapter<FavorisEntryInspiration> {
  /**
   * Each Property ties a column name to the model class for building typed queries; the string
   * must equal the column name in getCreationQuery, or queries built from it point at a missing
   * column.
   */
  public static final Property<Integer> idEntryInspiration = new Property<>(FavorisEntryInspiration.class, "idEntryInspiration");

  public static final Property<String> content = new Property<>(FavorisEntryInspiration.class, "content");

  public static final Property<String> description = new Property<>(FavorisEntryInspiration.class, "description");

  public static final Property<Integer> idLocale = new Property<>(FavorisEntryInspiration.class, "idLocale");

  public static final Property<Integer> idCountry = new Property<>(FavorisEntryInspiration.class, "idCountry");

  public static final Property<String> title = new Property<>(FavorisEntryInspiration.class, "title");

  public static final Property<String> urlRedir = new Property<>(FavorisEntryInspiration.class, "urlRedir");

  public static final Property<Long> createTime = new Property<>(FavorisEntryInspiration.class, "createTime");

  /**
   * Kept in the same order as the columns in the creation, insert and update SQL, with
   * idEntryInspiration first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idEntryInspiration,content,description,idLocale,idCountry,title,urlRedir,createTime};

  public FavorisEntryInspiration_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavorisEntryInspiration> getModelClass() {
    return FavorisEntryInspiration.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the same
    // case; an unknown name ends in the default branch and throws IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`idEntryInspiration`":{
        return idEntryInspiration;
      }
      case "`content`":{
        return content;
      }
      case "`description`":{
        return description;
      }
      case "`idLocale`":{
        return idLocale;
      }
      case "`idCountry`":{
        return idCountry;
      }
      case "`title`":{
        return title;
      }
      case "`urlRedir`":{
        return urlRedir;
      }
      case "`createTime`":{
        return createTime;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`FavorisEntryInspiration`";
  }

  @Override
  public final FavorisEntryInspiration newInstance() {
    return new FavorisEntryInspiration();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, FavorisEntryInspiration model) {
    // Keys keep the same backtick quoting as the column names in the SQL strings.
    contentValues.put("`idEntryInspiration`", model.idEntryInspiration);
    contentValues.put("`content`", model.content);
    contentValues.put("`description`", model.description);
    contentValues.put("`idLocale`", model.idLocale);
    contentValues.put("`idCountry`", model.idCountry);
    contentValues.put("`title`", model.title);
    contentValues.put("`urlRedir`", model.urlRedir);
    contentValues.put("`createTime`", model.createTime);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavorisEntryInspiration model,
      int start) {
    // Positions are offset by start so this row's values can follow other placeholders. With start
    // 0 they fill the eight placeholders of getCompiledStatementQuery in order; with start 3,
    // idEntryInspiration lands at 4 and createTime at 11. Strings go through bindStringOrNull, so
    // a null field binds SQL NULL.
    statement.bindLong(1 + start, model.idEntryInspiration);
    statement.bindStringOrNull(2 + start, model.content);
    statement.bindStringOrNull(3 + start, model.description);
    statement.bindLong(4 + start, model.idLocale);
    statement.bindLong(5 + start, model.idCountry);
    statement.bindStringOrNull(6 + start, model.title);
    statement.bindStringOrNull(7 + start, model.urlRedir);
    statement.bindLong(8 + start, model.createTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      FavorisEntryInspiration model) {
    // Positions 1 to 8 match the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.idEntryInspiration);
    statement.bindStringOrNull(2, model.content);
    statement.bindStringOrNull(3, model.description);
    statement.bindLong(4, model.idLocale);
    statement.bindLong(5, model.idCountry);
    statement.bindStringOrNull(6, model.title);
    statement.bindStringOrNull(7, model.urlRedir);
    statement.bindLong(8, model.createTime);
    // The ninth placeholder is the WHERE key; because position 1 rebinds the same id, an update
    // rewrites the row in place and cannot move it to another key.
    statement.bindLong(9, model.idEntryInspiration);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      FavorisEntryInspiration model) {
    // Binds the only placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.idEntryInspiration);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavorisEntryInspiration model) {
    // Each getXOrDefault reads by column name, so the cursor's column order does not matter, and a
    // missing or NULL column yields a default instead of an exception.
    model.idEntryInspiration = cursor.getIntOrDefault("idEntryInspiration");
    model.content = cursor.getStringOrDefault("content");
    model.description = cursor.getStringOrDefault("description");
    model.idLocale = cursor.getIntOrDefault("idLocale");
    model.idCountry = cursor.getIntOrDefault("idCountry");
    model.title = cursor.getStringOrDefault("title");
    model.urlRedir = cursor.getStringOrDefault("urlRedir");
    model.createTime = cursor.getLongOrDefault("createTime");
    // The two getters are called after all columns are set, so idEntryInspiration is already
    // filled in when they run; their return values are ignored here.
    model.getCategories();
    model.getUrlImages();
  }

  @Override
  public final boolean exists(FavorisEntryInspiration model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause and returns true when at least one row matches.
    return SQLite.selectCountOf()
    .from(FavorisEntryInspiration.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavorisEntryInspiration model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds only the key column, so two models with the same idEntryInspiration count
    // as the same row whatever their other fields.
    clause.and(idEntryInspiration.eq(model.idEntryInspiration));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without error; the single INTEGER
    // primary key makes idEntryInspiration the SQLite rowid alias.
    return "CREATE TABLE IF NOT EXISTS `FavorisEntryInspiration`(`idEntryInspiration` INTEGER, `content` TEXT, `description` TEXT, `idLocale` INTEGER, `idCountry` INTEGER, `title` TEXT, `urlRedir` TEXT, `createTime` INTEGER, PRIMARY KEY(`idEntryInspiration`))";
  }

  @Override
  public final boolean delete(FavorisEntryInspiration model) {
    // The parent row is deleted before its children, and the returned flag reflects only the
    // parent; the child deletions run even when the parent delete reports failure.
    boolean successful = super.delete(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).deleteAll(model.getCategories());
    }
    // Both child fields are set to null after the deletions whether or not they held a list, so
    // the model no longer holds the deleted child objects in these fields.
    model.categories = null;
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).deleteAll(model.getUrlImages());
    }
    model.urlImages = null;
    return successful;
  }

  @Override
  public final boolean delete(FavorisEntryInspiration model, DatabaseWrapper wrapper) {
    // Same order as the single-argument delete, but every step runs on the wrapper the caller
    // passed, so parent and children share it.
    boolean successful = super.delete(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).deleteAll(model.getCategories(), wrapper);
    }
    model.categories = null;
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).deleteAll(model.getUrlImages(), wrapper);
    }
    model.urlImages = null;
    return successful;
  }

  @Override
  public final boolean save(FavorisEntryInspiration model) {
    // Parent first, then children; the result reports only the parent save, since the child
    // saveAll calls return nothing.
    boolean successful = super.save(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).saveAll(model.getCategories());
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).saveAll(model.getUrlImages());
    }
    return successful;
  }

  @Override
  public final long insert(FavorisEntryInspiration model) {
    // Returns the base insert's result for the parent row; the children are inserted afterwards
    // and do not change it.
    long result = super.insert(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).insertAll(model.getCategories());
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).insertAll(model.getUrlImages());
    }
    return result;
  }

  @Override
  public final boolean update(FavorisEntryInspiration model) {
    // Only the parent's update result is returned; each non-null child list is then updated
    // through its own adapter.
    boolean successful = super.update(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).updateAll(model.getCategories());
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).updateAll(model.getUrlImages());
    }
    return successful;
  }

  @Override
  public final boolean save(FavorisEntryInspiration model, DatabaseWrapper wrapper) {
    // The wrapper variants mirror the single-argument ones step for step; keep the two sets in
    // sync when changing which children follow the parent.
    boolean successful = super.save(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).saveAll(model.getCategories(), wrapper);
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).saveAll(model.getUrlImages(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(FavorisEntryInspiration model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).insertAll(model.getCategories(), wrapper);
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).insertAll(model.getUrlImages(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(FavorisEntryInspiration model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationCat.class).updateAll(model.getCategories(), wrapper);
    }
    if (model.getUrlImages() != null) {
      FlowManager.getModelAdapter(FavorisEntryInspirationImg.class).updateAll(model.getUrlImages(), wrapper);
    }
    return successful;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and placeholder order must match bindToInsertStatement; adding a column
    // means changing this string, the bind methods, ALL_COLUMN_PROPERTIES and getCreationQuery
    // together.
    return "INSERT INTO `FavorisEntryInspiration`(`idEntryInspiration`,`content`,`description`,`idLocale`,`idCountry`,`title`,`urlRedir`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders, eight SET values followed by the WHERE key, all bound by
    // bindToUpdateStatement.
    return "UPDATE `FavorisEntryInspiration` SET `idEntryInspiration`=?,`content`=?,`description`=?,`idLocale`=?,`idCountry`=?,`title`=?,`urlRedir`=?,`createTime`=? WHERE `idEntryInspiration`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by key only; child rows are removed separately by the delete overrides.
    return "DELETE FROM `FavorisEntryInspiration` WHERE `idEntryInspiration`=?";
  }
}
