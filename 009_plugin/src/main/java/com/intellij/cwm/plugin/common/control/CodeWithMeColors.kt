package com.intellij.cwm.plugin.common.control

import kotlin.math.absoluteValue

/** The colours users are drawn in, as buckets. */
object CodeWithMeColors {
  const val COLOR_BUCKETS: Int = 8

  /** The bucket for [userName]: the one its name hashes to, or the next one no other user holds (the hashed one if all are held). */
  @JvmStatic fun calculateColorBucketForUser(userName: String, occupiedColorBuckets: List<Int>): Int {
    // Int.MIN_VALUE stays negative after absoluteValue, but MIN_VALUE % 8 is 0, so the bucket
    // stays within 0..7.
    val preferred = userName.hashCode().absoluteValue % COLOR_BUCKETS
    return (0 until COLOR_BUCKETS).map { (preferred + it) % COLOR_BUCKETS }.firstOrNull { it !in occupiedColorBuckets } ?: preferred
  }
}
