/*
 * Wraps one intention as an IDE action that runs it in a fixed editor when performed. The
 * constructor captures the editor, project, intention and tooltip id; performing the action looks
 * up the editor's PSI file and hands all of these to the standard intention handler.
 */
package com.jetbrains.rdserver.daemon.tooltips

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.rd.actions.TooltipActionId

class BackendTooltipActionProviderGetActionClosure internal constructor(private val editor : Editor,
                          private val project: Project,
                          private val intention : IntentionAction,
                          private val tooltipActionId : TooltipActionId) : AnAction() {
    override fun actionPerformed(e: AnActionEvent) {
        // If the editor has no PSI file, the action quietly does nothing.
        val psiFileInEditor = PsiUtilBase.getPsiFileInEditor(editor, project) ?: return
        // The tooltip id's myActionText is passed along as the text for this intention.
        ShowIntentionActionsHandler.chooseActionAndInvoke(psiFileInEditor, editor, intention, tooltipActionId.myActionText)
    }
}
