// Stand-in for the host platform: builds package requirements.
package com.jetbrains.python.packaging

import com.jetbrains.python.packaging.requirement.PyRequirementRelation

fun pyRequirement(name: String, relation: PyRequirementRelation, version: String): PyRequirement = object : PyRequirement {
  override fun getName(): String = name

  override fun isSatisfiedBy(version: String): Boolean {
    val cmp = compareVersions(version, versionSpec)
    return when (relation) {
      PyRequirementRelation.LT -> cmp < 0
      PyRequirementRelation.LTE -> cmp <= 0
      PyRequirementRelation.GT -> cmp > 0
      PyRequirementRelation.GTE -> cmp >= 0
      PyRequirementRelation.EQ -> cmp == 0
      PyRequirementRelation.NE -> cmp != 0
    }
  }

  private val versionSpec = version
}

/**
 * Only the leading digits of each part count, so 1.0rc1 equals 1.0 here, unlike PEP 440 ordering,
 * which ranks it lower.
 */
private fun compareVersions(a: String, b: String): Int {
  val x = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
  val y = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
  for (i in 0 until maxOf(x.size, y.size)) {
    val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
    if (c != 0) return c
  }
  return 0
}
