package com.intellij.python.pro.fastapi

import com.jetbrains.python.psi.PyCallExpression
import com.jetbrains.python.psi.PyClass
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.psi.PyTargetExpression

/** The first top-level name of the file assigned a call whose callee resolves to the FastAPI class, e.g. `api = FastAPI()`. */
fun findFastApiApplicationWithResolve(file: PyFile): PyTargetExpression? = file.topLevelAttributes.firstOrNull { target ->
  val callee = (target.findAssignedValue() as? PyCallExpression)?.callee
  (callee?.reference?.resolve() as? PyClass)?.qualifiedName in setOf("fastapi.FastAPI", "fastapi.applications.FastAPI")
}
