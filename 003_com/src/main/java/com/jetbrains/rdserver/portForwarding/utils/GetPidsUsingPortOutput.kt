package com.jetbrains.rdserver.portForwarding.utils

// Runs the given command and returns its output.
internal class GetPidsUsingPortOutput(private val command: String) {
    fun invokeSuspend(): String {
        val pidsUsingPortOutput = LsofInfoUtil.getOutputInOneMinute(command)
        return pidsUsingPortOutput
    }
}
