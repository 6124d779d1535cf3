package com.jetbrains.codeWithMe.auth

import java.util.Base64

/**
 * subject is null when the token has no second dot-separated part, as with "t".
 */
class AuthToken(val token: String) {
  /** Whom the token was issued to: the `sub` claim of its payload (a JSON web token), if it has one. */
  val subject: String?
    get() = runCatching { String(Base64.getUrlDecoder().decode(token.split('.')[1])) }.getOrNull()
      ?.let { Regex("\"sub\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
}
