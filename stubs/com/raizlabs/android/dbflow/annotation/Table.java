// Stands in for DBFlow 4's @Table annotation (com.raizlabs.android.dbflow:dbflow-core), not served on Maven Central.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Table {
  Class<?> database();
}
