// Stand-in for the rd platform: the kinds of a port configuration, in both call forms.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

fun isGlobalForwardedPort(configuration: PortConfiguration): Boolean = configuration is GlobalPortConfiguration

fun isPerClientDirectForwardedPort(configuration: PortConfiguration): Boolean = configuration is PerClientPortConfiguration
