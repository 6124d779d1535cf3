// Stand-in for the rd protocol models (Lux): one draw operation of a panel.
package com.jetbrains.rd.ide.model

class LxDrawOperation(val command: LxDrawCommand)
