// Stand-in for the rd protocol models: the host asks the client to show an editor.
package com.jetbrains.rd.ide.model

class OpenWithFocusRequest(val requestFocus: Boolean)
