// Stand-in for JCEF (the embedded browser library): an embedded browser.
package org.cef.browser

interface CefBrowser {
  val identifier: Int
}
