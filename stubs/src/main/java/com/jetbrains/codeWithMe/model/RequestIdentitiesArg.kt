// Stand-in for the rd protocol models: a request for the agent's keys, with the asking process.
package com.jetbrains.codeWithMe.model

class RequestIdentitiesArg(val processInfo: String?)
