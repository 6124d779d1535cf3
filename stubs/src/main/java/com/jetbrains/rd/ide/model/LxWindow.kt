// Stand-in for the rd protocol models (Lux): the panel of a whole host window (sized by the host: the client packs its window).
package com.jetbrains.rd.ide.model

class LxWindow(location: String = "LxWindow") : LxPanel(location)
