// Stand-in for the rd protocol models (Lux): what a draw operation draws.
package com.jetbrains.rd.ide.model

interface LxDrawCommand
