package com.intellij.platform.split.connection.k

/** The backend's product: its code, whether it is licensed per plug-in, its build, and its plug-ins. */
class r(private val productCode: String, private val perPluginLicensing: Boolean, private val build: String, private val plugins: List<u>) {
  fun p(): String = productCode
  fun J(): Boolean = perPluginLicensing
  fun v(): String = build
  fun k(): List<u> = plugins

  /**
   * Only the code and the build, for example "AB 123.4"; the plug-ins are left out.
   */
  override fun toString(): String = "$productCode $build"
}
