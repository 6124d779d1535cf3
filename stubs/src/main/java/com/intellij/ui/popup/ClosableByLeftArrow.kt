// Stand-in for the host platform: marks a popup step that the left arrow closes.
package com.intellij.ui.popup

interface ClosableByLeftArrow
