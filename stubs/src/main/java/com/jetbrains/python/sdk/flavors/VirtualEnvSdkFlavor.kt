// Stand-in for the Python plug-in: the virtualenv interpreter flavor.
package com.jetbrains.python.sdk.flavors

class VirtualEnvSdkFlavor private constructor() {
  companion object {
    private val INSTANCE = VirtualEnvSdkFlavor()

    fun getInstance(): VirtualEnvSdkFlavor = INSTANCE
  }
}
