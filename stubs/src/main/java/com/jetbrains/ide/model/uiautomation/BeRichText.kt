// Stand-in for the rd protocol models: a text with styles.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.ide.model.RdRichText
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeRichText : BeAbstractText() {
  val text: IProperty<RdRichText?> = Property(null)
}
