// Stands in for DBFlow 4's ModelAdapter (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * Maps one model class to its table. The generated subclass supplies the SQL and the bindings;
 * the writes here go straight to the saver, so a subclass's cascading overrides run once.
 */
public abstract class ModelAdapter<T> {
  private final DatabaseDefinition databaseDefinition;
  private ModelSaver<T> saver;

  public ModelAdapter(DatabaseDefinition databaseDefinition) {
    this.databaseDefinition = databaseDefinition;
  }

  public abstract Class<T> getModelClass();

  public abstract String getTableName();

  public abstract T newInstance();

  public abstract Property getProperty(String columnName);

  public abstract IProperty[] getAllColumnProperties();

  public abstract void bindToInsertValues(ContentValues values, T model);

  public void bindToContentValues(ContentValues values, T model) {
    bindToInsertValues(values, model);
  }

  public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

  /** Binds every column, the key included, for getCompiledStatementQuery. */
  public void bindToStatement(DatabaseStatement statement, T model) {
    bindToInsertStatement(statement, model, 0);
  }

  public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

  public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

  public abstract void loadFromCursor(FlowCursor cursor, T model);

  public abstract boolean exists(T model, DatabaseWrapper wrapper);

  public abstract OperatorGroup getPrimaryConditionClause(T model);

  public abstract String getCreationQuery();

  /** INSERT of every column, the key included. */
  public abstract String getCompiledStatementQuery();

  /** INSERT that leaves an auto-increment key to SQLite; the full INSERT otherwise. */
  public String getInsertStatementQuery() {
    return getCompiledStatementQuery();
  }

  public abstract String getUpdateStatementQuery();

  public abstract String getDeleteStatementQuery();

  public void updateAutoIncrement(T model, Number id) {
  }

  public Number getAutoIncrementingId(T model) {
    // This stub throws UnsupportedOperationException here and in getAutoIncrementingColumnName,
    // unlike DBFlow 4, which throws its own InvalidDBConfiguration, so a catch written for that
    // type will not see this exception.
    throw new UnsupportedOperationException(getTableName() + " has no auto-increment key");
  }

  public String getAutoIncrementingColumnName() {
    throw new UnsupportedOperationException(getTableName() + " has no auto-increment key");
  }

  public ModelSaver<T> createSingleModelSaver() {
    return new ModelSaver<>();
  }

  private ModelSaver<T> saver() {
    if (saver == null) {
      saver = createSingleModelSaver();
    }
    return saver;
  }

  private DatabaseWrapper database() {
    return databaseDefinition.getWritableDatabase();
  }

  public long insert(T model) {
    return saver().insert(this, model, database());
  }

  public long insert(T model, DatabaseWrapper wrapper) {
    return saver().insert(this, model, wrapper);
  }

  public boolean save(T model) {
    return saveTo(model, database());
  }

  public boolean save(T model, DatabaseWrapper wrapper) {
    return saveTo(model, wrapper);
  }

  private boolean saveTo(T model, DatabaseWrapper wrapper) {
    return exists(model, wrapper) ? saver().update(this, model, wrapper) : saver().insert(this, model, wrapper) > -1;
  }

  public boolean update(T model) {
    return saver().update(this, model, database());
  }

  public boolean update(T model, DatabaseWrapper wrapper) {
    return saver().update(this, model, wrapper);
  }

  public boolean delete(T model) {
    return saver().delete(this, model, database());
  }

  public boolean delete(T model, DatabaseWrapper wrapper) {
    return saver().delete(this, model, wrapper);
  }

  public void insertAll(Collection<T> models) {
    insertAll(models, database());
  }

  public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
    for (T model : models) {
      insert(model, wrapper);
    }
  }

  public void saveAll(Collection<T> models) {
    saveAll(models, database());
  }

  public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
    for (T model : models) {
      save(model, wrapper);
    }
  }

  public void updateAll(Collection<T> models) {
    updateAll(models, database());
  }

  public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
    for (T model : models) {
      update(model, wrapper);
    }
  }

  public void deleteAll(Collection<T> models) {
    deleteAll(models, database());
  }

  public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
    for (T model : models) {
      delete(model, wrapper);
    }
  }
}
