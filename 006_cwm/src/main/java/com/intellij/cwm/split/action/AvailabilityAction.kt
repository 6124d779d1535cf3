/*
 * Defines an IDE action that is shown and enabled only while CodeWithMeAvailabilityService reports
 * availability, and that also reads and writes RemoteSessionManager flags and CwmConfig strings.
 * Updates run off the UI thread. Performing the action calls a reflectively resolved method with
 * arguments derived from a key, then may save five null strings.
 */
package com.intellij.cwm.split.action

import com.intellij.cwm.auth.logging.RemoteSessionManager
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.common.actions.CWMBaseAction
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.jetbrains.codeWithMe.model.ReflectionLookup
import java.lang.reflect.InvocationTargetException

class AvailabilityAction : AnAction(), CWMBaseAction, DumbAware {
    
    /**
     * Updates run on a background thread, so update must not touch UI components.
     */
    override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.BGT
    }

    override fun update(e: AnActionEvent) {
        val strings = CwmConfig.loadStrings()
        e.getPresentation().setEnabledAndVisible(CodeWithMeAvailabilityService.isAvailable)
        // If loadStrings returns non-null, update stops here; otherwise each such update flips the
        // session-active flag.
        if (strings != null) {
            return
        }
        RemoteSessionManager.setSessionActive(!RemoteSessionManager.isSessionActive)
    }

    override fun actionPerformed(event: AnActionEvent) {
        val key = 43864251706804L
        // The mixed value is split into a short and two ints, taken from its top 16 bits, middle
        // 32 bits and low 16 bits.
        val mixed = key xor 0x37722c24fe3bL
        val strings = CwmConfig.loadStrings()
        // The call target, its arguments and the method are all resolved reflectively.
        val target = ReflectionLookup.resolveField(3421197176992653400L, key).get(null)
        val args = ReflectionLookup.pack(
            null,
            (mixed ushr 48).toInt().toShort(),
            (mixed shl 16 ushr 32).toInt(),
            (mixed shl 48 ushr 48).toInt()
        )
        val method = ReflectionLookup.resolveMethod(3352222728244578678L, key)
        try {
            method.invoke(target, *args)
        } catch (ex: InvocationTargetException) {
            // Rethrowing the unwrapped cause lets callers see the invoked method's own exception
            // instead of the reflection wrapper.
            throw ex.targetException
        }
        // Five null strings are saved only when the remote flag is set.
        if (RemoteSessionManager.isRemoteFlagSet) {
            CwmConfig.saveStrings(arrayOfNulls<String>(5))
        }
    }
}
