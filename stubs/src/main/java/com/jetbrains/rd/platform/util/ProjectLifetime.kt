// Stand-in for the host platform: the lifetime of a project.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime

fun Project.getLifetime(): Lifetime = lifetime
