// Stands in for DBFlow 4's AutoIncrementModelSaver (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A model whose key is still 0 gets one from SQLite, written back into the model. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
  @Override
  public long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper database) {
    Number id = adapter.getAutoIncrementingId(model);
    boolean hasId = id != null && id.longValue() > 0;
    DatabaseStatement statement = database.compileStatement(hasId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
    try {
      if (hasId) {
        adapter.bindToStatement(statement, model);
      } else {
        adapter.bindToInsertStatement(statement, model, 0);
      }
      long rowId = statement.executeInsert();
      adapter.updateAutoIncrement(model, rowId);
      return rowId;
    } finally {
      statement.close();
    }
  }
}
