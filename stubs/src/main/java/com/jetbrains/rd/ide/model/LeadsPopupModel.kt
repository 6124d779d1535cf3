// Stand-in for the rd protocol models: a popup the backend asks the frontend to show.
package com.jetbrains.rd.ide.model

class LeadsPopupModel(val title: String)
