package com.intellij.cwm.plugin.common.users

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel

/** What a user of the shared session is asked or told about following. */
object UserNotifications {
  private const val GROUP_ID = "CodeWithMeUsers"

  /** A forced request is followed at once; otherwise the user is asked, and [onAccept] runs if they agree. */
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, onAccept: () -> Unit) {
    // A forced request skips the dialog, so the user cannot decline it.
    if (force) {
      onAccept()
      return
    }
    val answer = Messages.showOkCancelDialog(project, CodeWithMeFrontendBundle.message("follow.request.text", user.name),
                                             CodeWithMeFrontendBundle.message("follow.request.title"),
                                             CodeWithMeFrontendBundle.message("follow.request.accept"),
                                             CodeWithMeFrontendBundle.message("follow.request.decline"), null)
    // Any other answer, closing the dialog included, counts as declining.
    if (answer == Messages.OK) onAccept()
  }

  /**
   * Both users are named in the text by their client id values.
   */
  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserId, toUser: RdUserId) =
    Notification(GROUP_ID, CodeWithMeFrontendBundle.message("following.retarget.title"),
                 CodeWithMeFrontendBundle.message("following.retarget.text", fromUser.clientIdValue, toUser.clientIdValue),
                 NotificationType.INFORMATION).notify(project)
}
