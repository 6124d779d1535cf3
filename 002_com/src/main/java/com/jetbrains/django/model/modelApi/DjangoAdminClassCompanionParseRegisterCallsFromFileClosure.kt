/*
 * Walks a Python file and appends each admin register call it reaches to the caller's list. Only
 * files and expression statements pass the walk on to their children, so only calls in top-level
 * expression statements are reached.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.django.DjangoFQNamesProvider
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyElementVisitor
import com.jetbrains.python.psi.PyExpressionStatement
import com.jetbrains.python.psi.PyFile

class DjangoAdminClassCompanionParseRegisterCallsFromFileClosure(private val djangoAdminRegisterExpressions: MutableList<PyCallExpression>) : PyElementVisitor() {
    /**
     * The call's arguments are not visited, so a register call nested inside another call is not
     * collected.
     */
    override fun visitPyCallExpression(node: PyCallExpression) {
        if (NameResolverTools.isCalleeShortCut(node,
                DjangoFQNamesProvider.ADMIN_REGISTER_FUNCTION)) {
            djangoAdminRegisterExpressions.add(node)
        }
    }

    override fun visitPyExpressionStatement(node: PyExpressionStatement) {
        node.acceptChildren(this)
    }

    override fun visitPyFile(file: PyFile) {
        file.acceptChildren(this)
    }

}
