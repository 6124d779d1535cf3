// Stand-in for the host platform: a text as a BeDSL label.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl

fun String.label(): BeControl = label(this)
