// Stand-in for the rd protocol models: a popup shown at a line of an editor's gutter.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BePosition

class BePopupPositionEditorGutterContext(val line: Int, val textControlId: TextControlId, val prefferedPosition: BePosition) :
  BePopupPositionContext(0, 0)
