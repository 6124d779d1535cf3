package com.intellij.scientific.tables.api.commandCodeProviders

/** Gives the code a session runs for table commands, where the session runs code rather than a debugger protocol. */
interface TableCommandCodeProvider
