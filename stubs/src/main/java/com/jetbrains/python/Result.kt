// Stand-in for the host platform: the outcome of an operation, a success with a value or a failure with an error.
package com.jetbrains.python

sealed class Result<out S, out E> {
  data class Success<out S>(val result: S) : Result<S, Nothing>()

  data class Failure<out E>(val error: E) : Result<Nothing, E>()

  val successOrNull: S?
    get() = (this as? Success)?.result
}
