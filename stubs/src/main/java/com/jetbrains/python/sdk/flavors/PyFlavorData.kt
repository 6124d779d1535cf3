// Stand-in for the Python plug-in: the data of an interpreter flavor.
package com.jetbrains.python.sdk.flavors

interface PyFlavorData {
  object Empty : PyFlavorData
}
