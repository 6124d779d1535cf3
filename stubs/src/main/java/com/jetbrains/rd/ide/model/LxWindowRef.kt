// Stand-in for the rd protocol models (Lux): a reference to a window.
package com.jetbrains.rd.ide.model

abstract class LxWindowRef
