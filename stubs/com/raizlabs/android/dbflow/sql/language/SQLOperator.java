// Stands in for DBFlow 4's SQLOperator (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A WHERE condition: appends its SQL with ? placeholders and adds the matching arguments. */
public interface SQLOperator {
  void appendConditionToQuery(StringBuilder sql, List<String> args);
}
