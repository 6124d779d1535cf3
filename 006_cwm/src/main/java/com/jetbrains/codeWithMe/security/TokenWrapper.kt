package com.jetbrains.codeWithMe.security

/** A licence token as its stamp carries it. */
class TokenWrapper(val token: String)
