// Stand-in for the host platform: the plug-in a class comes from, for usage statistics (the stand-in knows only the class).
package com.intellij.internal.statistic.utils

class PluginInfo(val id: String)

fun getPluginInfo(aClass: Class<*>): PluginInfo = PluginInfo(aClass.name)
