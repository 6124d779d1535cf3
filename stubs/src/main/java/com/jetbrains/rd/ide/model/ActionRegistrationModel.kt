// Stand-in for the rd protocol models: an action the client registers.
package com.jetbrains.rd.ide.model

class ActionRegistrationModel(val id: String, val isGroup: Boolean)
