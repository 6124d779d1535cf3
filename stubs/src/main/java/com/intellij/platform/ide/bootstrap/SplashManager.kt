// Stand-in for the host platform: the splash screen; there is none here.
package com.intellij.platform.ide.bootstrap

import java.awt.Window

fun hideSplashBeforeShow(window: Window?) {
}

fun hideSplash() {
}
