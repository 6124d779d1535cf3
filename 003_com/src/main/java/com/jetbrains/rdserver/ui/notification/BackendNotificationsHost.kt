package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.jetbrains.codeWithMe.model.NewNotificationModel
import com.jetbrains.codeWithMe.model.notificationsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.launch

/** Shows the host's notifications on a client, and expires them there when they expire on the host. */
class BackendNotificationsHost(private val protocol: IProtocol) {
  fun sendNotification(notification: Notification): NewNotificationModel {
    val model = NewNotificationModel(notification.title, notification.content)
    val lifetime = LifetimeDefinition()
    // Registered before the model is fired; each notification gets its own lifetime, and the
    // expiry work runs in that lifetime's scope.
    notification.whenExpired { lifetime.coroutineScope.launch { BackendNotificationsHostSendNotificationClosure3x1(model, lifetime)(this) } }
    protocol.notificationsModel.newNotification.fire(model)
    return model
  }
}
