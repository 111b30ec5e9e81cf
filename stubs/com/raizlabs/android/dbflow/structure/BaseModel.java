// Stands in for DBFlow 4's BaseModel (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A table row that writes itself through its table's ModelAdapter. */
public class BaseModel {
  /** The new row id; throws when a constraint (e.g. the primary key) is violated. */
  public long insert() {
    return adapter().insert(this);
  }

  public boolean delete() {
    return adapter().delete(this);
  }

  @SuppressWarnings("unchecked")
  private ModelAdapter<BaseModel> adapter() {
    return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
  }
}
