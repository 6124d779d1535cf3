// Stand-in for JCEF (the embedded browser library): the answer to a page's query.
package org.cef.callback

interface CefQueryCallback {
  fun success(response: String)
  fun failure(errorCode: Int, errorMessage: String)
}
