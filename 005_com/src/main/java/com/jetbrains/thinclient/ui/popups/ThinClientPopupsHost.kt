/*
 * listen hands the project and a lifetime-carrying listener to a launched coroutine;
 * showLeadsPopup turns one backend popup into a notification balloon tied to a lifetime.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.notification.Notification
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.LeadsPopupModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows on the frontend the popups the backend asks for, for as long as the project component lives. */
class ThinClientPopupsHost(private val project: Project, private val cs: CoroutineScope) {
  /**
   * Carries only the lifetime of the project component that the popups belong to.
   */
  inner class LeadsPopupModelListener(val projectComponentLifetime: Lifetime)

  fun listen(projectComponentLifetime: Lifetime) {
    cs.launch(block = ThinClientPopupsHostLeadsPopupModelListenerClosure(project, LeadsPopupModelListener(projectComponentLifetime)))
  }

  companion object {
    private const val NOTIFICATION_GROUP = "ThinClientPopupsHost"

    fun showLeadsPopup(project: Project, lifetime: Lifetime, popup: LeadsPopupModel?) {
      // No popup, no balloon.
      if (popup == null) return
      val notification = Notification(NOTIFICATION_GROUP, popup.title, "")
      // The balloon expires when lifetime ends, so it does not outlive the request.
      lifetime.onTermination { notification.expire() }
      notification.notify(project)
    }
  }
}
