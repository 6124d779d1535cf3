// Stand-in for the rd protocol models (Lux): a window of the client's own.
package com.jetbrains.rd.ide.model

class LxNonLuxWindowRef : LxWindowRef()
