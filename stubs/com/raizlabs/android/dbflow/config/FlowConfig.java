// Stands in for DBFlow 4's FlowConfig (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {
  final Context context;

  private FlowConfig(Context context) {
    this.context = context.getApplicationContext();
  }

  public static final class Builder {
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public FlowConfig build() {
      return new FlowConfig(context);
    }
  }
}
