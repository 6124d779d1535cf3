/*
 * Loads a value of type R on demand, failing with DialogException.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.coroutines.DialogException;

interface ThrowingProvider<R> {
  R load() throws DialogException;
}
