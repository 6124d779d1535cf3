// Stand-in for the rd library: whether an entry was added to or removed from a map.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }
