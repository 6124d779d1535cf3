package com.intellij.ide.remote.session;

import com.intellij.ide.dialog.ConnectionOptions;

/**
 * Base of the remote proxies: the options they were made with; their properties are set reflectively.
 */
public abstract class FallbackException {
  protected final ConnectionOptions options;

  /**
   * The key is not kept. This class is not the network transport's FallbackException of the same
   * name, so an import must name the right one.
   */
  protected FallbackException(ConnectionOptions options, long key) {
    this.options = options;
  }
}
