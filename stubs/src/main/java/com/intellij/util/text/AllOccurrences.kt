// Stand-in for the host platform: the positions of every occurrence of a string in a text.
package com.intellij.util.text

fun CharSequence.allOccurrencesOf(pattern: String): Sequence<Int> =
  generateSequence(indexOf(pattern.toString())) { previous -> indexOf(pattern, previous + 1).takeIf { it >= 0 } }.takeWhile { it >= 0 }
