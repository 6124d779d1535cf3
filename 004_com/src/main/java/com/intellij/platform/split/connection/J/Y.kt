package com.intellij.platform.split.connection.J

/** The state of a wire: connecting ([q.v]), up ([u.v]), failed ([P]), closed by the peer ([Z]) or silent ([n]). */
interface Y
