// Stand-in for the host platform: decides where a notification shows (registered extensions; the first that takes it wins).
package com.intellij.notification

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface NotificationRouter {
  fun routeNotification(notification: Notification, project: Project?): Boolean

  companion object {
    @JvmField val EP_NAME: ExtensionPointName<NotificationRouter> = ExtensionPointName("com.intellij.notificationRouter")
  }
}
