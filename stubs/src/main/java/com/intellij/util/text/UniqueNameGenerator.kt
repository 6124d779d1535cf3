// Stand-in for the host platform: gives names not given before, adding a number where needed.
package com.intellij.util.text

class UniqueNameGenerator {
  private val given = HashSet<String>()

  fun generateUniqueName(name: String): String {
    var candidate = name
    var i = 1
    while (!given.add(candidate)) candidate = name + (i++)
    return candidate
  }
}
