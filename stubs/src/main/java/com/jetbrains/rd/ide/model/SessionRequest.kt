// Stand-in for the rd protocol models: a request for quick documentation at an editor offset.
package com.jetbrains.rd.ide.model

data class SessionRequest(val textControlId: TextControlId, val offset: Int)
