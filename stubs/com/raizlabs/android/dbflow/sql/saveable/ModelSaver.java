// Stands in for DBFlow 4's ModelSaver (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Runs a table's INSERT, UPDATE and DELETE statements for one model. */
public class ModelSaver<T> {
  /** Returns the row id; throws when a constraint such as the primary key is violated. */
  public long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    DatabaseStatement statement = database.compileStatement(adapter.getInsertStatementQuery());
    try {
      adapter.bindToInsertStatement(statement, model, 0);
      return statement.executeInsert();
    } finally {
      statement.close();
    }
  }

  public boolean update(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery());
    try {
      adapter.bindToUpdateStatement(statement, model);
      return statement.executeUpdateDelete() > 0;
    } finally {
      statement.close();
    }
  }

  public boolean delete(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    DatabaseStatement statement = database.compileStatement(adapter.getDeleteStatementQuery());
    try {
      adapter.bindToDeleteStatement(statement, model);
      return statement.executeUpdateDelete() > 0;
    } finally {
      statement.close();
    }
  }
}
