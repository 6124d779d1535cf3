// Stand-in for the rd protocol models (Lux): a popup window, by its id.
package com.jetbrains.rd.ide.model

class LxPopupWindowRef(val id: Int) : LxWindowRef()
