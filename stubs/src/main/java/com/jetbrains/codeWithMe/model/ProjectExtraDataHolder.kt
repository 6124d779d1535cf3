// Stand-in for the rd protocol models: one synchronizer's data, as JSON.
package com.jetbrains.codeWithMe.model

class ProjectExtraDataHolder(val id: String, val json: String)
