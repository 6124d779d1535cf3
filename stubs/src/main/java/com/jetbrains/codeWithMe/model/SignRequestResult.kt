// Stand-in for the rd protocol models: the result of a signature request.
package com.jetbrains.codeWithMe.model

sealed class SignRequestResult
