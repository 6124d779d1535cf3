package com.jetbrains.codeWithMe.protocol

/** The host's answer to a guest's connection request. */
class ConnectionResponse
