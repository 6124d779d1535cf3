// Stand-in for the host platform: the IDE's product information (the stand-in is a build of no product; its code is "IDE").
package com.intellij.openapi.application

class ApplicationInfo {
  class BuildNumber(val productCode: String)

  val build: BuildNumber = BuildNumber("IDE")

  companion object {
    private val instance = ApplicationInfo()
    fun getInstance(): ApplicationInfo = instance
  }
}
