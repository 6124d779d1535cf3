// Stand-in for the rd protocol models (Lux): a host window shown through Lux, by its Lux id.
package com.jetbrains.rd.ide.model

class LxLuxWindowRef(val id: Int) : LxWindowRef()
