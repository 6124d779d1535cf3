package com.intellij.ide.agreement;

/**
 * The agreement settings: the type of agreement the product is under.
 */
public final class AgreementStore {
  private static final AgreementStore settings = new AgreementStore();
  private volatile Object type;

  public static AgreementStore getSettings() {
    return settings;
  }

  public Object getType() {
    return type;
  }

  public void setType(Object type) {
    this.type = type;
  }
}
