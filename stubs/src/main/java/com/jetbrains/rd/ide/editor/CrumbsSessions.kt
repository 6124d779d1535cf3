// Stand-in for the host platform: the breadcrumbs session of a text control, one per control.
package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

private val sessions = WeakHashMap<TextControlModel, IProperty<CrumbSession?>>()

fun TextControlModel.getCrumbsSession(): IProperty<CrumbSession?>? = synchronized(sessions) { sessions.getOrPut(this) { Property(null) } }
