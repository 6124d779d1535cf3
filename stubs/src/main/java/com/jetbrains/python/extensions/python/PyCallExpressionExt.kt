// Stand-in for the host platform: helpers on Python calls.
package com.jetbrains.python.extensions.python

import com.jetbrains.python.nameResolver.FQNamesProvider
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyTargetExpression
import com.intellij.psi.util.PsiTreeUtil

/** Whether the callee is one of the named functions or classes. */
fun com.jetbrains.python.psi.PyCallExpression.isCalleeName(vararg names: FQNamesProvider): Boolean =
  NameResolverTools.isCalleeShortCut(this, *names)

/** Whether the call is the value assigned to a class attribute. */
fun com.jetbrains.python.psi.PyCallExpression.isClassAttribute(): Boolean {
  val target = (parent as? com.jetbrains.python.psi.PyAssignmentStatement)?.targets?.firstOrNull() as? PyTargetExpression ?: return false
  return PsiTreeUtil.getParentOfType(target, PyClass::class.java) != null && target.parent?.parent is com.jetbrains.python.psi.PyStatementList
}
