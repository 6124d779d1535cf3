// Stand-in for the host platform: BeDSL unit helpers (the stand-in's screen is not scaled).
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  fun descale(value: Int): Int = value
}
