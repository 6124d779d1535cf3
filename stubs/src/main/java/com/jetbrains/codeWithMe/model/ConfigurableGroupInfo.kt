// Stand-in for the rd protocol models: a group of settings pages.
package com.jetbrains.codeWithMe.model

class ConfigurableGroupInfo(val id: String, val displayName: String)
