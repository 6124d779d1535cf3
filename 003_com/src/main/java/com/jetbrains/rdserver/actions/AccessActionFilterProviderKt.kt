/*
 * Checks whether a client's granted permissions meet an action's access requirements. Listed
 * requirements pass only when each required level is met within its own permission category, while
 * the Owner requirement passes only for the owner's session.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.AccessLevelMarker
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager

internal fun ClientPermissionManager.areSatisfied(session: ClientAppSession, requirements: AccessRequirements): Boolean {
    return when (requirements) {
        is AccessRequirements.Listed -> requirements.levels.all { hasAccessLevel(it) }
        AccessRequirements.Owner -> session.isOwner
    }
}

private fun ClientPermissionManager.hasAccessLevel(requiredAccessLevel: AccessLevelMarker): Boolean {
    // A marker outside the four known categories, or a category with no granted level, fails the
    // check.
    val actualLevel = getAccessLevel(requiredAccessLevel) ?: return false
    // Compares enum positions, so any granted level declared at or after the required one
    // satisfies it.
    return requiredAccessLevel.ordinal <= actualLevel.ordinal
}

// Returns the granted level from the same permission category as the given marker
private fun ClientPermissionManager.getAccessLevel(marker: AccessLevelMarker): AccessLevelMarker? {
    return when (marker) {
        is ToolWindowAccessLevel -> toolWindowAccess
        is TerminalAccessLevel -> terminalAccess
        is FileAccessLevel -> fileAccess
        is RunAccessLevel -> runAccess
        else -> null
    }
}
