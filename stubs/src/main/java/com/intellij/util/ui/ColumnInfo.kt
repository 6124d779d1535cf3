// Stand-in for the host platform: a column of a table model: its name and the value it shows for an item.
package com.intellij.util.ui

abstract class ColumnInfo<Item, Aspect>(val name: String) {
  abstract fun valueOf(item: Item): Aspect?
}
