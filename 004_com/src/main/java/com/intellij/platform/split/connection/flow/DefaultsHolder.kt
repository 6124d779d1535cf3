/*
 * Holds no state; its only public constructor accepts a DefaultConstructorMarker, which may be
 * null, and ignores it.
 */
package com.intellij.platform.split.connection.flow

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultsHolder private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
