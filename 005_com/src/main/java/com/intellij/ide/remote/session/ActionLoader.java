/*
 * Wraps a supplier with a display name and a loading name so it can serve as a LoadableAction.
 * load reads the stored supplier back through a ReflectionLookup field lookup, calls a method
 * resolved the same way with no arguments, and returns that call's result as a CompletionStage.
 * getName and getLoadingName each read one string field with the caller's key. Failures from the
 * lookups or the invoked method are rethrown unchanged, without being wrapped.
 */
package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

class ActionLoader implements LoadableAction {
  ActionLoader(Supplier action, String name, String loadingName) {
    this.action = action;
    this.name = name;
    this.loadingName = loadingName;
  }

  @Override
  public CompletionStage<Void> load() {
    try {
      long key = 105624125841553L;
      // The supplier and its method are resolved through keyed reflective lookups.
      Object supplier = ReflectionLookup.resolveField(2639007905184942695L, key).get(this);
      Object[] args = ReflectionLookup.packEmpty();
      Method method = ReflectionLookup.resolveMethod(2382767333769521111L, key);
      Object result;
      try {
        result = method.invoke(supplier, args);
      } catch (InvocationTargetException error) {
        // Unwraps the reflective wrapper so callers see the exception the invoked method itself
        // threw.
        throw error.getTargetException();
      }
      // The cast is unchecked: a non-null result that is not a CompletionStage fails here with
      // ClassCastException.
      return (CompletionStage<Void>) result;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public String getName(long key) {
    try {
      return (String) ReflectionLookup.resolveField(-8937277733199612918L, key).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public String getLoadingName(long key) {
    try {
      return (String) ReflectionLookup.resolveField(-7123509606425140528L, key).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  final Supplier                 action;
  final String                     name;
  final String             loadingName;
}
