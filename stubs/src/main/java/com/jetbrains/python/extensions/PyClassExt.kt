// Stand-in for the host platform: helpers on Python classes and files.
package com.jetbrains.python.extensions

import com.intellij.psi.util.QualifiedName
import com.jetbrains.python.nameResolver.FQNamesProvider
import com.jetbrains.python.nameResolver.NameResolverTools
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.types.TypeEvalContext

/** Whether the class is, or derives from, one of the named classes. */
fun PyClass.inherits(context: TypeEvalContext, vararg parentNames: FQNamesProvider): Boolean =
  parentNames.any { NameResolverTools.isSubclass(this, it, context) }

/** The qualified module name of the file. */
val PyFile.qName: QualifiedName?
  get() = moduleQualifiedName?.let { QualifiedName.fromDottedString(it) }
