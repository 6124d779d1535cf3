/*
 * Collects the classes a Python file defines at top level and the classes it brings in through
 * imports, and maps each through the caller's transform, dropping null results. Classes from
 * imports come from evaluating each import element's type and, for star imports, from every
 * top-level class of the source module. The file's own classes come first, then those of each
 * import statement in order.
 */
package com.jetbrains.django.model.applications

import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyFromImportStatement
import com.jetbrains.python.psi.PyTypedElement
import com.jetbrains.python.psi.types.PyClassType
import com.jetbrains.python.psi.types.PyModuleType
import com.jetbrains.python.psi.types.PyUnionType
import com.jetbrains.python.psi.types.TypeEvalContext

internal fun <T> PyFile.getMappedClassesFromFileAndImports(
  context: TypeEvalContext,
  transform: (PyClass) -> T?,
): List<T> = topLevelClasses.asSequence().plus(topLevelClassesFromImports(context)).mapNotNull { transform(it) }.toList()

private fun PyFile.topLevelClassesFromImports(context: TypeEvalContext): Sequence<PyClass> = importBlock.asSequence().flatMap { anImport ->
  anImport.importElements
    .asSequence()
    .mapNotNull {
      // Import elements whose reference expression is not a typed element add nothing.
      it.importReferenceExpression as? PyTypedElement
    }
    .mapNotNull {
      // a union type contributes its first class member
      val type = context.getType(it)
      // Any other type, such as a module, adds no class.
      when (type) {
        is PyClassType -> type.pyClass
        is PyUnionType -> (type.members.firstOrNull { member -> member is PyClassType } as? PyClassType)?.pyClass
        else -> null
      }
    } + (anImport as? PyFromImportStatement)
    ?.let { getImportedModule(it, context) }?.topLevelClasses?.asSequence().orEmpty()
}

/**
 * Returns null for a non-star import, a missing source, or a source whose type is not a module.
 */
private fun getImportedModule(statement: PyFromImportStatement, context: TypeEvalContext): PyFile? {
  //we are interested only in star imports from modules: "from module import *"
  if (statement.starImportElement == null) return null
  val source = statement.importSource ?: return null
  return (context.getType(source) as? PyModuleType)?.module
}
