package com.intellij.scientific.py.tables.api

/** The name under which pydevd's table helpers know a kind of data. */
enum class PyDevdID(val id: String) {
  /**
   * Each id must match the name pydevd's table helpers use.
   */
  PANDAS("pandas"), POLARS("polars"), NUMPY("numpy")
}
