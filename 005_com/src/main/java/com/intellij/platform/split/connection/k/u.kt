package com.intellij.platform.split.connection.k

/** A plug-in of the backend: its id, name, version and release date. */
class u(private val id: String, private val name: String, private val version: String, private val releaseDate: Long) {
  fun D(): String = id
  fun k(): String = name
  fun v(): String = version
  fun J(): Long = releaseDate
}
