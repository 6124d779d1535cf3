/*
 * Describes one model field: the class attribute that defines it, an optional proposed type, the
 * attribute name, and the class type of its assigned value.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.python.psi.PyBoolLiteralExpression
import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyTargetExpression
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.PyType

class DjangoField(val field: PyTargetExpression, val fieldType: PyType?, val name: String, val realFieldClass: PyClassType) {

    val fieldTypeName: String?
        get() = fieldType?.name

    /**
     * This is false unless the attribute is assigned from a call with a primary_key keyword; a
     * literal True or False is read directly, and any other expression, such as primary_key=FLAG,
     * counts as true.
     */
    val isPrimaryKey: Boolean
        get() {
            val assignment = this.field.findAssignedValue()
            if (assignment !is PyCallExpression) {
                return false
            }

            val expr = assignment.getKeywordArgument("primary_key") ?: return false

            if (expr is PyBoolLiteralExpression) return expr.value
            return true
        }

    override fun toString() = name

}
