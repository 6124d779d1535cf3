// Stand-in for the host platform: the value of a result; a failure is logged as an error and gives null.
package com.jetbrains.python

import com.intellij.openapi.diagnostic.Logger

fun <S, E> Result<S, E>.orLogException(logger: Logger): S? = when (this) {
  is Result.Success -> result
  is Result.Failure -> {
    logger.error(error.toString())
    null
  }
}
