// Stand-in for the host platform: in-place renaming (the stand-in shows no balloons, headless or not).
package com.intellij.refactoring.rename.inplace

object InplaceRefactoring {
  @JvmStatic fun setShowBalloonInHeadlessMode(show: Boolean) {}
}
