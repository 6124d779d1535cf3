// Stand-in for the rd protocol models: the answer to a page's query.
package com.jetbrains.rd.ide.model

abstract class RdCefQueryResponse

class RdCefQuerySuccess(val response: String) : RdCefQueryResponse()

class RdCefQueryFailure(val errorCode: Int, val errorMessage: String?) : RdCefQueryResponse()
