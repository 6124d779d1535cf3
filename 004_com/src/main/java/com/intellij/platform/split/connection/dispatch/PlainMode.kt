/*
 * A singleton ConnectionMode that equals any PlainMode instance and always hashes to the same
 * fixed constant.
 */
package com.intellij.platform.split.connection.dispatch

object PlainMode : ConnectionMode {
    override fun toString(): String = ""

    override fun hashCode(): Int = -1728521922

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlainMode) return false
        return true
    }
}
