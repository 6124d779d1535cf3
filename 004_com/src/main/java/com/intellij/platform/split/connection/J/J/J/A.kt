package com.intellij.platform.split.connection.J.J.J

/** A started connection session. */
interface A
