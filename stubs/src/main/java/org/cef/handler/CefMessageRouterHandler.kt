// Stand-in for JCEF (the embedded browser library): handles the queries of pages.
package org.cef.handler

import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback

interface CefMessageRouterHandler {
  fun onQuery(browser: CefBrowser, frame: CefFrame?, queryId: Long, request: String, persistent: Boolean, callback: CefQueryCallback): Boolean
  fun onQueryCanceled(browser: CefBrowser, frame: CefFrame?, queryId: Long) {}
}
