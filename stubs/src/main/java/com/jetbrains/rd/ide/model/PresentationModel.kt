// Stand-in for the rd protocol models: how an action shows.
package com.jetbrains.rd.ide.model

class PresentationModel(val text: String?, val visible: Boolean)
