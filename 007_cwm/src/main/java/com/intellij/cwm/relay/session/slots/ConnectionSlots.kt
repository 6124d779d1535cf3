/*
 * Keeps one static array of three GuestSessionHolder slots, filled with nulls when the companion
 * loads; the private constructor allows no instances.
 */
package com.intellij.cwm.relay.session.slots

import com.intellij.cwm.connection.impl.GuestSessionHolder

class ConnectionSlots private constructor() {
    companion object {
        @JvmStatic
        var slots: Array<GuestSessionHolder?>? = null

        init {
            if (slots == null) {
                slots = arrayOfNulls<GuestSessionHolder>(3)
            }
        }
    }
}
