/*
 * Keeps a nullable crumb Lifetime for each Editor, stored in that editor's user data.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.platform.util.userData
import com.jetbrains.rd.util.lifetime.Lifetime

internal var Editor.crumbLifetime: Lifetime? by userData()
