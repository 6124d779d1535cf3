// Stand-in for the JCEF library: tells the browser to go on with, or cancel, a request.
package org.cef.callback;

public interface CefCallback {
  void Continue();

  void cancel();
}
