// Stand-in for the rd protocol models: a key of the client's SSH agent.
package com.jetbrains.codeWithMe.model

data class SshKeyIdentity(val blob: ByteArray, val comment: ByteArray)
