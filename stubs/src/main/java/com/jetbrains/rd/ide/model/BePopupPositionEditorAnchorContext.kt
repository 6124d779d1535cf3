// Stand-in for the rd protocol models: a popup shown at an anchor in an editor.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BePosition

class BePopupPositionEditorAnchorContext(val editorAnchor: BeEditorAnchor, val textControlId: TextControlId, val prefferedPosition: BePosition) :
  BePopupPositionContext(0, 0)
