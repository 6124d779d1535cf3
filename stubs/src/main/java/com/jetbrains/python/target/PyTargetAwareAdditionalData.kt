// Stand-in for the Python plug-in: the data of an interpreter on a target (its flavor and the target's configuration).
package com.jetbrains.python.target

import com.jetbrains.python.sdk.flavors.PyFlavorAndData

class PyTargetAwareAdditionalData(flavorAndData: PyFlavorAndData<*, *>) {
  var targetEnvironmentConfiguration: Any? = null
}
