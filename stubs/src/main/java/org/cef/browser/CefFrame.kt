// Stand-in for JCEF (the embedded browser library): a frame of an embedded browser page.
package org.cef.browser

interface CefFrame {
  val identifier: String
}
