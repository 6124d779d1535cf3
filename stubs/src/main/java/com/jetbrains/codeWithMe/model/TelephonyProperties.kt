// Stand-in for the rd protocol models: a user's state in a call.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto

class TelephonyProperties {
  val isJoinedToCall: Property<Boolean> = Property(false)

  /** Keeps [other] in step with this one while [lifetime] lives. */
  fun synchronizeWith(lifetime: Lifetime, other: TelephonyProperties) = isJoinedToCall.flowInto(lifetime, other.isJoinedToCall)
}
