// Stand-in for the rd protocol models: the changes of one patch, in order.
package com.jetbrains.rd.ide.model

class RdPatch(val items: List<RdPatchItem>)
