// Stand-in for the rd platform: the kinds of a port configuration, as extensions.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

fun PortConfiguration.isGlobalForwardedPort(): Boolean = isGlobalForwardedPort(this)

fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean = isPerClientDirectForwardedPort(this)

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean = isPerClientReversedForwardedPort(this)

fun PortConfiguration.isExposedPort(): Boolean = isExposedPort(this)
