// Stand-in for the rd protocol models: a signature.
package com.jetbrains.codeWithMe.model

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
