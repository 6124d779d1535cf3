// Stand-in for the rd protocol models: the changing state of a user: connected, and its call.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class RdUserProperties {
  val connected: Property<Boolean> = Property(false)
  val telephonyProperty: Property<TelephonyProperties?> = Property(null)
}
