// Stand-in for the rd protocol models: a settings page as the client lists it.
package com.jetbrains.codeWithMe.model

class ConfigurableInfo(val id: String, val displayName: String, val groupId: String?)
