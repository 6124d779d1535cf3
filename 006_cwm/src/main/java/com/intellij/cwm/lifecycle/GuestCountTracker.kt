/*
 * Counts the project's guests by asking the platform's client sessions manager for the project's
 * sessions of the guest kind.
 */
package com.intellij.cwm.lifecycle

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

/** Counts the guests in the project. */
class GuestCountTracker(val project: Project) {
  fun currentGuestCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size
}
