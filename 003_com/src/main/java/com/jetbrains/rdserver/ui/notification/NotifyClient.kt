package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rdserver.core.getProtocol
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/** Shows the notification on the session's client. */
internal fun notifyClient(notification: Notification, session: ClientSession) {
  // A session with no protocol gets nothing shown, and no error.
  val protocol = session.getProtocol() ?: return
  // A new host is made for each notification.
  BackendNotificationsHost(protocol).sendNotification(notification)
}

/** What keeps notifications from expiring on the client; nothing does. */
internal fun expiryGuard(): Any? = null

/** Waits, within the host-close timeout, for the controller's connection to end once it is told the host closes. */
suspend fun notifyControllerAboutHostClose(connectionTerminated: CompletableDeferred<Unit>) = coroutineScope {
  UtilNotifyControllerAboutHostCloseClosure2x1x3(connectionTerminated)(this)
}
