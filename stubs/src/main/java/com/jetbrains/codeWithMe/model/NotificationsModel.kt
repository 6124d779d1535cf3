// Stand-in for the rd protocol models: the notifications of the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.Signal

class NotificationsModel {
  val newNotification: Signal<NewNotificationModel> = Signal()
}

val IProtocol.notificationsModel: NotificationsModel get() = getOrCreateExtension(NotificationsModel::class) { NotificationsModel() }
