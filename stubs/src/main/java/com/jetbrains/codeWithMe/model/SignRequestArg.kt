// Stand-in for the rd protocol models: a request to sign data with a key.
package com.jetbrains.codeWithMe.model

class SignRequestArg(val keyBlob: ByteArray, val data: ByteArray, val flags: UInt, val processInfo: String?, val cancellationToken: Any?)
