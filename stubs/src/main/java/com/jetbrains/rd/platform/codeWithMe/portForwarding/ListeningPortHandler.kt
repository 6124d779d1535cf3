// Stand-in for the rd platform: told of the ports a watched process listens on.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface ListeningPortHandler
