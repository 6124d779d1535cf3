// Stand-in for the rd protocol models: one response header.
package com.jetbrains.rd.ide.model

class RdCefHeader(val name: String, val value: String)
