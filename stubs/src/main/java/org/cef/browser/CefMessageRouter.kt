// Stand-in for JCEF (the embedded browser library): routes the queries of pages to handlers.
package org.cef.browser

import org.cef.handler.CefMessageRouterHandler

abstract class CefMessageRouter(val config: CefMessageRouterConfig?) {
  class CefMessageRouterConfig(val jsQueryFunction: String = "cefQuery", val jsCancelFunction: String = "cefQueryCancel")

  abstract fun dispose()
  abstract fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean
  abstract fun removeHandler(handler: CefMessageRouterHandler): Boolean
  abstract fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?)
}
