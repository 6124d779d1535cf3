// Stand-in for the Python plug-in: the virtual environments of a module (folders venv, .venv or env with a pyvenv.cfg under its base path).
package com.jetbrains.python.sdk

import com.intellij.openapi.module.Module
import com.intellij.openapi.projectRoots.Sdk
import com.intellij.openapi.util.UserDataHolder
import com.jetbrains.python.Result
import java.nio.file.Files
import java.nio.file.Path

fun getBasePath(module: Module?): String? = module?.basePath

fun detectAssociatedEnvironments(module: Module, existingSdks: List<Sdk>, context: UserDataHolder): List<PyDetectedSdk> {
  val base = module.basePath ?: return emptyList()
  val python = if (System.getProperty("os.name").startsWith("Windows")) "Scripts/python.exe" else "bin/python"
  return listOf("venv", ".venv", "env").map { Path.of(base, it) }.filter { Files.exists(it.resolve("pyvenv.cfg")) }
    .map { PyDetectedSdk(it.resolve(python).toString()) }
    .filter { detected -> existingSdks.none { it.homePath == detected.homePath } }
}

/** The SDK of the detected interpreter, a failure where the interpreter file is missing. */
fun setupAssociated(detected: PyDetectedSdk, existingSdks: List<Sdk>, associatedModulePath: String?, doAssociate: Boolean): Result<Sdk, String> =
  if (Files.isRegularFile(Path.of(detected.homePath))) Result.Success(detected) else Result.Failure("No interpreter at ${detected.homePath}")
