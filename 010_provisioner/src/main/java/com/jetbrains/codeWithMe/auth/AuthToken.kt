package com.jetbrains.codeWithMe.auth

class AuthToken(val token: String)
