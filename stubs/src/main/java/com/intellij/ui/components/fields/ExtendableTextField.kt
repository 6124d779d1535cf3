// Stand-in for the host platform: a text field that may carry extensions (icons); the stand-in shows none.
package com.intellij.ui.components.fields

import javax.swing.JTextField

open class ExtendableTextField : JTextField()
