// Stand-in for the host platform: marks a method that runs off the UI thread.
package com.intellij.util.concurrency.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RequiresBackgroundThread {
  boolean generateAssertion() default true;
}
