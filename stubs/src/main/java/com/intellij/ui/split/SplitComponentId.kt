// Stand-in for the host platform: the id of a component the backend shows in a frontend place.
package com.intellij.ui.split

data class SplitComponentId(val placeId: String, val modelUid: Int)
