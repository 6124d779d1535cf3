// Stand-in for the host platform: the lifetime of a project (the stand-in's projects live as long as the application).
package com.intellij.openapi.rd.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("UnusedReceiverParameter")
val Project.lifetime: Lifetime get() = Lifetime.Eternal
