package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * A banner about a shared session: a header with a title, and the content the subclass builds.
 */
abstract class BannerPanel<T> extends StringTable {
  protected final T model;
  protected final String title;

  BannerPanel(long key, T model, String title) {
    this.model = model;
    this.title = title;
  }

  /**
   * Title is null here, so shouldShowHeader is false and no header is shown.
   */
  BannerPanel(T model, long key) {
    this(key, model, null);
  }

  /**
   * The key arrives in three parts, unlike the long that the constructors take.
   */
  abstract JPanel createContent(short keyHigh, int keyMiddle, int keyLow);

  protected boolean shouldShowHeader() {
    return title != null;
  }

  /**
   * Always 8, whatever the key.
   */
  int getGap(long key) {
    return 8;
  }
}
