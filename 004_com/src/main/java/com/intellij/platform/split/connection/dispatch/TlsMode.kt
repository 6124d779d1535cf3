/*
 * A singleton ConnectionMode that equals any TlsMode instance, with a constant hash different from
 * PlainMode's.
 */
package com.intellij.platform.split.connection.dispatch

object TlsMode : ConnectionMode {
    override fun toString(): String = ""

    override fun hashCode(): Int = 1453302783

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TlsMode) return false
        return true
    }
}
