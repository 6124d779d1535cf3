// Stand-in for the rd protocol models: a notification shown on the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class NewNotificationModel(val title: String, val content: String) {
  val isExpired: Property<Boolean> = Property(false)
}
