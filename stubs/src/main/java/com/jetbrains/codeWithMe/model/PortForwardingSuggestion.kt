// Stand-in for the rd protocol models: a port the client suggests forwarding.
package com.jetbrains.codeWithMe.model

class PortForwardingSuggestion(val hostPortNumber: Int)
