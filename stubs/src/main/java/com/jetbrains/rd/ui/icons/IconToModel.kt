// Stand-in for the rd platform: an icon as a model (by its description, else its class).
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

fun Icon.toModel(): IconModel = IconModel((this as? ImageIcon)?.description ?: javaClass.name)
