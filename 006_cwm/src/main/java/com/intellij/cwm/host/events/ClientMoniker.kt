package com.intellij.cwm.host.events

import com.jetbrains.codeWithMe.auth.AuthToken

/** The name a client is reported under: the subject its token was issued to. */
fun clientMoniker(token: AuthToken): String? = token.subject
