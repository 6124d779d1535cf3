package com.intellij.ide.J.a.J;

import com.intellij.ide.J.G;
import com.intellij.ide.J.a.V;
import com.intellij.ide.J.a.r;
import com.intellij.ide.J.j;
import com.intellij.ide.J.v.t;

/**
 * A licence dialog item: the licence facade, the licence it shows, the dialog's host, what the dialog is opened for, and the
 * model its properties belong to.
 */
public abstract class Y extends K {
  protected final j facade;
  protected final G licence;
  protected final r host;
  protected final t descriptor;

  protected Y(j facade, short keyHigh, int keyMiddle, int keyLow, G licence, r host, t descriptor, V model) {
    super(model, (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48);
    this.facade = facade;
    this.licence = licence;
    this.host = host;
    this.descriptor = descriptor;
  }
}
