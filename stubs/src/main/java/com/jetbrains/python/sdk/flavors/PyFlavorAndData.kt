// Stand-in for the Python plug-in: an interpreter flavor with its data.
package com.jetbrains.python.sdk.flavors

class PyFlavorAndData<D : PyFlavorData, F>(val data: D, val flavor: F)
