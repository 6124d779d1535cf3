/*
 * Builds three forwarded ports, one global, one per-client forward and one per-client reversed,
 * and checks that ForwardedPortsFilter finds each by the port it listens on, host side or client
 * side. A separate Linux-only test reads the running JVM's own process details through
 * ProcessInfoUtil.
 */
package com.jetbrains.rdserver.portForwarding

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortImpl
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.portForwarding.internal.PortPresentationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.GlobalTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.condition.EnabledOnOs
import org.junit.jupiter.api.condition.OS

class PortForwardingTest {
  /**
   * Global port 8080 has no second port, so 8080 is its only match.
   */
  private val global = ForwardedPortImpl.create(8080, emptySet(), GlobalTcpForwardingConfigurationImpl(PortType.TCP), PortPresentationImpl())
  /**
   * Per-client forward: host port 3000 paired with socket port 3001.
   */
  private val direct = ForwardedPortImpl.create(3000, emptySet(), PerClientTcpForwardingConfigurationImpl(PortType.TCP, ServerSocketPortAttributes(3001)), PortPresentationImpl())
  /**
   * Per-client reversed: port 5000 paired with socket port 5001, with the two sides swapped
   * relative to the forward.
   */
  private val reversed = ForwardedPortImpl.create(5000, emptySet(), PerClientTcpReversedForwardingConfigurationImpl(PortType.TCP, ServerSocketPortAttributes(5001)), PortPresentationImpl())
  private val ports = listOf(global, direct, reversed)

  @Test
  fun `ports are found by the side they listen on`() = with(ForwardedPortsFilter) {
    // On the host side, 8080 matches the global port and 5001 matches the reversed one, so a
    // reversed port listens on the host at its attribute port.
    assertEquals(listOf(global), ports.filterBackendForwardedPorts(8080))
    assertEquals(listOf(reversed), ports.filterBackendForwardedPorts(5001))
    // On the client side, the forward listens at 3001 and the reversed port at its own number,
    // 5000.
    assertEquals(listOf(direct), ports.filterFrontendForwardedPorts(3001))
    assertEquals(listOf(reversed), ports.filterFrontendForwardedPorts(5000))
    // Direct ports are the global and the forward ones, in list order; the reversed port is
    // excluded.
    assertEquals(listOf(global, direct), ports.filterDirectForwardedPorts())
    // 3001 is only the forward's client-side port, so no host-side match.
    assertEquals(emptyList<Any>(), ports.filterBackendForwardedPorts(3001))
  }

  @Test
  @EnabledOnOs(OS.LINUX)
  fun `the process information of this machine names a running process`() {
    // Reads this JVM's details by its own pid.
    val info = ProcessInfoUtil.forCurrentOs.get(ProcessHandle.current().pid())
    // The second argument puts the actual command line into the failure message.
    assertTrue(info.commandLine!!.contains("java"), info.commandLine)
    assertEquals(ProcessHandle.current().parent().get().pid(), info.parentPid)
    // A pid that cannot exist, Long.MAX_VALUE, yields missingProcessInfo rather than an error.
    assertEquals(ProcessInfoUtil.missingProcessInfo, ProcessInfoUtil.forCurrentOs.get(Long.MAX_VALUE))
  }
}
