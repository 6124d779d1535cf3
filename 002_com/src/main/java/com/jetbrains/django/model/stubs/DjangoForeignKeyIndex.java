/*
 * Registers a string-keyed stub index of Python target expressions under the key
 * Django.foreignKey.
 */
package com.jetbrains.django.model.stubs;

import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.python.psi.PyTargetExpression;

import org.jetbrains.annotations.NotNull;

public class DjangoForeignKeyIndex extends StringStubIndexExtension<PyTargetExpression> {
  public static final StubIndexKey<String, PyTargetExpression> KEY = StubIndexKey.createIndexKey("Django.foreignKey");

  @Override
  public int getVersion() {
    // Adding a constant to the base version makes the platform discard and rebuild index data
    // stored under an older version.
    return super.getVersion() + 2;
  }

  @Override
  @NotNull
  public StubIndexKey<String, PyTargetExpression> getKey() {
    return KEY;
  }
}
