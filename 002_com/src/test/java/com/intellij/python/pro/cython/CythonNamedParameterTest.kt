/*
 * Checks how a Cython named parameter, created from a stub, takes its type from the enclosing
 * class. The first parameter of a method in a plain Cython class gets a CythonClassType of that
 * class and counts as self, and a later parameter gets no type. The first parameter of a method in
 * a C++ class is not self. The two private classes build the nesting directly: a class holding one
 * function, which holds its parameters.
 */
package com.intellij.python.pro.cython

import com.intellij.python.pro.cython.psi.CythonNamedParameter
import com.intellij.python.pro.cython.psi.elementTypes.CythonStubElementTypes
import com.intellij.python.pro.cython.psi.CythonClass
import com.intellij.python.pro.cython.psi.CythonFunction
import com.intellij.python.pro.cython.types.CythonClassType
import com.jetbrains.python.psi.PyExpression
import com.jetbrains.python.psi.PyParameter
import com.jetbrains.python.psi.impl.PyClassImpl
import com.jetbrains.python.psi.impl.PyFunctionImpl
import com.jetbrains.python.psi.stubs.PyNamedParameterStub
import com.jetbrains.python.psi.types.TypeEvalContext
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The Cython parser is the host's: these stand for the classes and functions it makes. */
private class CythonClassImpl(name: String, private val cppClass: Boolean, function: CythonFunctionImpl) :
  PyClassImpl(name, PyExpression.EMPTY_ARRAY, function), CythonClass {
  /**
   * This flag is the one difference between the Vector and Matrix cases below, and it decides
   * whether the first parameter counts as self.
   */
  override fun isCppClass() = cppClass
  override fun getNameDecl() = null
  override fun isForwardDeclaration() = false
}

private class CythonFunctionImpl(name: String, parameters: List<PyParameter>) : PyFunctionImpl(name, parameters), CythonFunction {
  override fun getNameDecl() = null
  override fun isForwardDeclaration() = false
}

class CythonNamedParameterTest {
  /**
   * Only the name comes from the stub, so the parameter's place in a class is given entirely by
   * the objects built around it.
   */
  private fun parameter(name: String): CythonNamedParameter =
    CythonStubElementTypes.NAMED_PARAMETER.createPsi(object : PyNamedParameterStub {
      override fun getName() = name
    })

  @Test
  fun `the first parameter of a method of a Cython class is that class, but no self in a C++ class`() {
    val self = parameter("self")
    val other = parameter("other")
    // The parameters reach cls through the function passed here, which the identity check on
    // pyClass below confirms.
    val cls = CythonClassImpl("Vector", false, CythonFunctionImpl("norm", listOf(self, other)))
    val context = TypeEvalContext.codeAnalysis(null, null)

    val type = self.getType(context, TypeEvalContext.Key.INSTANCE)
    assertTrue(type is CythonClassType)
    assertTrue(cls === (type as CythonClassType).pyClass)
    assertTrue(self.isSelf)
    // other is the second parameter, so it gets no class type.
    assertNull(other.getType(context, TypeEvalContext.Key.INSTANCE))

    val cppSelf = parameter("self")
    // The object itself is not needed: building it places cppSelf as the first parameter of a
    // method of a C++ class.
    CythonClassImpl("Matrix", true, CythonFunctionImpl("rows", listOf(cppSelf)))
    assertFalse(cppSelf.isSelf)
  }
}
