package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

/** The browser's request as the backend takes it. */
internal fun CefRequest.toModel(): RdCefRequest = RdCefRequest(url, method)
