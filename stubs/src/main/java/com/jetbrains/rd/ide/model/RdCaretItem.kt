// Stand-in for the rd protocol models: a caret offset sent as a patch step.
package com.jetbrains.rd.ide.model

class RdCaretItem(val textControlId: TextControlId, val offset: Int) : RdPatchItem()
