package com.jetbrains.rdserver.autosave

/** Who connects: the client's name and its address. */
class ConnectionContext(val name: String, val address: String)
