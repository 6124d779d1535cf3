package com.jetbrains.rdserver.ui.notification

import com.intellij.notification.Notification
import com.intellij.notification.NotificationRouter
import com.intellij.openapi.client.ClientSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication

class GuestNotificationRouter : NotificationRouter {
  override fun routeNotification(notification: Notification, project: Project?): Boolean {
    // Prefer the project's session, fall back to the application's session
    val session: ClientSession = project?.let { ClientSessionsUtil.getCurrentSession(it) }
                                 ?: ClientSessionsUtil.getCurrentSession(getApplication())
    // Local sessions are left to the default routing
    if (session.isLocal) return false
    notifyClient(notification, session)
    return true
  }
}
