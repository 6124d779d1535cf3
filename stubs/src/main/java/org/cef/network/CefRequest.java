// Stand-in for the JCEF library: a request of the browser.
package org.cef.network;

public abstract class CefRequest {
  public abstract String getURL();

  public abstract String getMethod();
}
