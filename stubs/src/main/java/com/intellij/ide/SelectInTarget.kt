// Stand-in for the host platform: a view something can be selected in.
package com.intellij.ide

interface SelectInTarget {
  fun selectIn(context: SelectInContext, requestFocus: Boolean)
}
