// Stand-in for the rd protocol models: a refused signature.
package com.jetbrains.codeWithMe.model

class FailureSignRequestResult : SignRequestResult()
