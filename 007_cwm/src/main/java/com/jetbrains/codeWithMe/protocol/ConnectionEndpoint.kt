package com.jetbrains.codeWithMe.protocol

/** One side of a guest's connection as the connect flow reports it: who is there, and at which address. */
class ConnectionEndpoint(val userName: String?, val address: String)
