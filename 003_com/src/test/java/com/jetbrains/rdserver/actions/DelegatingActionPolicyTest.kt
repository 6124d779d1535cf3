/*
 * Tests two guest policies. The first is the single registered delegating action ids provider: it
 * blocks letter shortcuts and has no allow-list entry or call strategy for EditorCut. The second
 * is the permission manager's check of access requirements against a guest's levels.
 */
package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.KeyboardShortcut
import com.intellij.openapi.client.ClientIdSession
import com.jetbrains.rd.actions.AccessRequirements
import com.jetbrains.rd.platform.codeWithMe.permissions.FileAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.ToolWindowAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.KeyStroke

class DelegatingActionPolicyTest {
  private val guest = ClientIdSession(ClientId("guest"))

  private fun shortcut(stroke: String) = KeyboardShortcut(KeyStroke.getKeyStroke(stroke), null)

  @Test
  fun `the registered provider blocks letter shortcuts for guests and lists nothing beyond its tables`() {
    // single() fails the test if zero or more than one provider is registered.
    val provider = BackendDelegatingActionIdsProvider.EP_NAME.extensionList.single()
    // "shift A" and plain "B" are both blocked, while adding ctrl in 656 unblocks; a letter with
    // at most shift counts as a letter shortcut here.
    assertTrue(provider.isBlackListed("EditorCut", shortcut("shift A"), guest))
    assertTrue(provider.isBlackListed("EditorCut", shortcut("B"), guest))
    assertFalse(provider.isBlackListed("EditorCut", shortcut("ctrl shift A"), guest))
    // EditorCut is not allow-listed, and it has no call strategy.
    assertFalse(provider.isWhiteListed("EditorCut", guest))
    assertEquals(null, provider.getCallStrategy("EditorCut", guest))
  }

  @Test
  fun `access requirements are met level by level, and owner-only ones by the owner alone`() {
    // Guest levels: tool windows READ, terminal NONE, files FULL, run READ.
    val permissions = ClientPermissionManager(ToolWindowAccessLevel.READ, TerminalAccessLevel.NONE, FileAccessLevel.FULL, RunAccessLevel.READ)
    // FULL file access meets a READ file requirement and READ run meets READ run, so the listed
    // pair is met.
    assertTrue(permissions.areSatisfied(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ, RunAccessLevel.READ))))
    // Terminal is NONE, below the READ asked for; one unmet level fails the whole list.
    assertFalse(permissions.areSatisfied(guest, AccessRequirements.Listed(listOf(FileAccessLevel.READ, TerminalAccessLevel.READ))))
    // Owner requirements fail for the guest whatever its levels, and 667 shows they pass for the
    // local client's session.
    assertFalse(permissions.areSatisfied(guest, AccessRequirements.Owner))
    assertTrue(permissions.areSatisfied(ClientIdSession(ClientId.localId), AccessRequirements.Owner))
  }
}
