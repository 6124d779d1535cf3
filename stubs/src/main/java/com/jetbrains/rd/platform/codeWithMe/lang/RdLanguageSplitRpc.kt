// Stand-in for the rd platform: the client asks which language plug-ins and modules the host has.
package com.jetbrains.rd.platform.codeWithMe.lang

interface RdLanguageSplitRpc {
  suspend fun getPluginIdList(): List<String>
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo?
}
