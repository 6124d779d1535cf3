// Stand-in for the host platform: the frontend's application session (the current client's, in the stand-in).
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil

fun getFrontendSessionOrNull(application: Application): ClientAppSession? = ClientSessionsUtil.getCurrentSessionOrNull(application)
