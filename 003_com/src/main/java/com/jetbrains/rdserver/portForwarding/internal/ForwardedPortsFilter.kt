/*
 * Selects forwarded ports from a list by direction and by port number, as extension functions on
 * List<ForwardedPort>. The public functions either dispatch on PortDirectionType or join two
 * private filters. Each private filter first classifies a port by its configuration, then compares
 * one of its two port numbers. Global ports are grouped with per-client direct ports, and only
 * per-client reversed ports count as reversed. Every function builds a new list in the input's
 * order without changing the receiver, so an empty input or no match gives an empty list.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

internal object ForwardedPortsFilter {

    private val logger: Logger = Logger.getInstance(ForwardedPortsFilter::class.java)

    /**
     * The when covers both enum values, so a new PortDirectionType value will not compile here
     * until it gets a branch.
     */
    fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType): List<ForwardedPort> {
        return when (direction) {
            PortDirectionType.DIRECT -> this.filterDirectForwardedPorts()
            PortDirectionType.REVERSED -> this.filterReverseForwardedPorts()
        }
    }

    /**
     * A port is kept when its configuration is global or per-client direct, so global ports appear
     * in direct results and are never picked by the reversed filter.
     */
    fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isGlobalForwardedPort() || port.configuration.isPerClientDirectForwardedPort()) {
                result.add(port)
            }
        }
        return result
    }

    /**
     * Only per-client reversed configurations pass, so global ports are left out here.
     */
    fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isPerClientReversedForwardedPort()) {
                result.add(port)
            }
        }
        return result
    }

    /**
     * After the direction filter, the argument is compared with targetPortNumber, not
     * counterpartPortNumber.
     */
    fun List<ForwardedPort>.filterForwardedPortsByTargetPortNumber(portDirectionType: PortDirectionType,
                                                                   targetPortNumber: Int): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> this.filterDirectPortsByTargetPortNumber(targetPortNumber)
            PortDirectionType.REVERSED -> this.filterReversePortsByTargetPortNumber(targetPortNumber)
        }
    }

    /**
     * Dispatches the same way as the target-number variant but compares counterpartPortNumber.
     */
    fun List<ForwardedPort>.filterForwardedPortsByCounterpartPortNumber(portDirectionType: PortDirectionType,
                                                                        counterpartPortNumber: Int): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> this.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
            PortDirectionType.REVERSED -> this.filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
        }
    }

    /**
     * Matches portNumber against the target of direct ports and the counterpart of reversed ports.
     * For example, a direct port with target 8080 and counterpart 9090 is returned here for 8080,
     * and by filterFrontendForwardedPorts for 9090.
     */
    fun List<ForwardedPort>.filterBackendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        val directPorts = this.filterDirectPortsByTargetPortNumber(portNumber)
        val reversePorts = this.filterReversePortsByCounterpartPortNumber(portNumber)
        // The plus operator gives a new list with all direct matches before all reversed matches,
        // and it does not remove duplicates.
        return directPorts + reversePorts
    }

    /**
     * Mirrors filterBackendForwardedPorts by comparing the counterpart of direct ports and the
     * target of reversed ports.
     */
    fun List<ForwardedPort>.filterFrontendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        val directPorts = this.filterDirectPortsByCounterpartPortNumber(portNumber)
        val reversePorts = this.filterReversePortsByTargetPortNumber(portNumber)
        return directPorts + reversePorts
    }

    /**
     * Repeats the classification in filterDirectForwardedPorts before the number check, so both
     * must change together if the rule for a direct port changes.
     */
    private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isGlobalForwardedPort() || port.configuration.isPerClientDirectForwardedPort()) {
                if (port.targetPortNumber == targetPortNumber) {
                    result.add(port)
                }
            }
        }
        return result
    }

    private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isGlobalForwardedPort() || port.configuration.isPerClientDirectForwardedPort()) {
                if (port.counterpartPortNumber == counterpartPortNumber) {
                    result.add(port)
                }
            }
        }
        return result
    }

    /**
     * filterReversePortsByCounterpartPortNumber below differs from this function only in which
     * port number it compares.
     */
    private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isPerClientReversedForwardedPort()) {
                if (port.targetPortNumber == targetPortNumber) {
                    result.add(port)
                }
            }
        }
        return result
    }

    private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
        val result = mutableListOf<ForwardedPort>()
        this.forEach { port ->
            if (port.configuration.isPerClientReversedForwardedPort()) {
                if (port.counterpartPortNumber == counterpartPortNumber) {
                    result.add(port)
                }
            }
        }
        return result
    }
}
