/*
 * A record of a name and a localized description. Its accessors read their component fields
 * through ReflectionLookup with fixed keys instead of returning them directly, and lookup failures
 * are rethrown unchanged.
 */
package com.intellij.ide.remote.session;

import org.jetbrains.annotations.Nls;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

public record LinkDescriptor(String name, @Nls String description) {
  public String description() {
    try {
      // Each accessor pairs its own field key with its own fixed second key.
      return (String) ReflectionLookup.resolveField(-5143620065054853183L, 107943809826183L).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Nls
  public String name() {
    try {
      return (String) ReflectionLookup.resolveField(-7131550696211626429L, 67013235677214L).get(this);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
