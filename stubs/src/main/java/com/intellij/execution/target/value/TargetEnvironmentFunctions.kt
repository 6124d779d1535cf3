// Stand-in for the host platform: values that are known once the target environment is.
@file:JvmName("TargetEnvironmentFunctions")
package com.intellij.execution.target.value

import com.intellij.execution.target.TargetEnvironment
import java.nio.file.Path
import java.util.function.Function

fun Path.targetPath(): Function<TargetEnvironment, String> = Function { it.targetPathOf(this) }

fun constant(value: String): Function<TargetEnvironment, String> = Function { value }
