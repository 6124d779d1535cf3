// Stand-in for the host platform: a UI theme.
package com.intellij.ide.ui

open class UITheme
