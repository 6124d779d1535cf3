// Stand-in for the host platform: the icon of an icon model (the stand-in loads no icons).
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

@Suppress("UnusedReceiverParameter")
fun IconModel.fromModel(): Icon? = null
