package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.DataContext
import java.util.function.Supplier

/** What a context menu is made of: its group, and the data context it runs in (else the invoker's). */
class ActionPopupMenuBuilder(val actionGroup: ActionGroup, val dataContext: Supplier<DataContext>? = null)
