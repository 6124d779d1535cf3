// Stand-in for the rd protocol models: a usage as the client lists it.
package com.jetbrains.rd.ide.model

open class RdUsageBase(val text: String)
