/*
 * Shows the guest's session dialogs and notifications, with all texts coming from
 * CodeWithMeFrontendBundle by key. Each dialog goes through one helper, which takes its title from
 * the key's .title and its text from a given message or the key's .text, then runs the optional
 * onClose. The follow-stop notice is instead a non-blocking notification in the project.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/** The dialogs and notifications a guest is shown about its session; a dialog runs its `onClose` once it is closed. */
object GuestNotifications {
  private const val GROUP_ID = "CodeWithMeGuest"

  /**
   * Because the bundle returns keys, showKickedByHostDialog shows the text kicked.by.host.text
   * under the title kicked.by.host.title. onClose runs only after showErrorDialog returns.
   */
  private fun showDialog(key: String, message: String?, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(message ?: CodeWithMeFrontendBundle.message("$key.text"), CodeWithMeFrontendBundle.message("$key.title"))
    onClose?.invoke()
  }

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)? = null) = showDialog("guest.limit.reached", null, onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)? = null) = showDialog("no.retries.left", null, onClose)

  /**
   * The message is required here, so the key's own text is never used.
   */
  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)? = null) = showDialog("session.not.found", message, onClose)

  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)? = null) = showDialog("connection.declined", message, onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)? = null) = showDialog("free.session.ended", null, onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)? = null) = showDialog("kicked.by.host", null, onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)? = null) = showDialog("session.ended.by.host", message, onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)? = null) = showDialog("host.exiting", message, onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)? = null) = showDialog("connection.error", message, onClose)

  fun showFollowingStoppedNotification(project: Project) =
    Notification(GROUP_ID, CodeWithMeFrontendBundle.message("following.stopped.title"), CodeWithMeFrontendBundle.message("following.stopped.text"),
                 NotificationType.INFORMATION).notify(project)
}
