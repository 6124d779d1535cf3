// Stand-in for the rd protocol models: the presentation of one action.
package com.jetbrains.rd.ide.model

class ActionIdAndPresentationModel(val id: String, val presentation: PresentationModel)
