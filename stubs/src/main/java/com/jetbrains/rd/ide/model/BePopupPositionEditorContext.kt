// Stand-in for the rd protocol models: a popup shown at an editor's caret.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BePosition

class BePopupPositionEditorContext(val textControlId: TextControlId, val prefferedPosition: BePosition) : BePopupPositionContext(0, 0)
