/*
 * A Swing action labelled with the given name that works on the HelpActions object it holds each
 * time it is performed. It first reads a static field and stores that value into a field of the
 * outer object. It then calls a reflectively resolved method on another object held by the outer
 * one. Finally it runs a Runnable taken from the outer object. The three steps run in that order,
 * and any failure is rethrown undeclared.
 */
package com.intellij.ide.remote.session;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

class LinkActionPerformer extends AbstractAction {
  LinkActionPerformer(HelpActions outer, String name) {
    super(name);
    this.outer = outer;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      long key = 137096572546721L;
      // The argument key is derived from the lookup key by XOR, so changing one changes the other.
      long argsKey = key ^ 0x27e921386726L;
      // Copies a static value into the outer object, then invokes a method and a callback on it.
      Object outerObject = ReflectionLookup.resolveField(-6190040432525989217L, key).get(this);
      Object value = ReflectionLookup.resolveField(-5820961877741206370L, key).get(null);
      ReflectionLookup.resolveField(-5979892295935567776L, key).set(outerObject, value);
      // The outer object is read again before each later step instead of reusing the first read.
      Object outerForTarget = ReflectionLookup.resolveField(-6190040432525989217L, key).get(this);
      Object target = ReflectionLookup.resolveField(-5980505003013237420L, key).get(outerForTarget);
      Object[] args = ReflectionLookup.pack(argsKey);
      Method method = ReflectionLookup.resolveMethod(-6196583869091657556L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // This step runs only after the method call returned normally, so an exception there skips
      // the callback.
      Object outerForCallback = ReflectionLookup.resolveField(-6190040432525989217L, key).get(this);
      ((Runnable) ReflectionLookup.resolveField(-5980446385204246549L, key).get(outerForCallback)).run();
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  final HelpActions            outer;
}
