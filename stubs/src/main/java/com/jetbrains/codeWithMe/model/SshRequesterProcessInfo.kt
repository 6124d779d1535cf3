// Stand-in for the rd protocol models: the process on the backend that asks to use the client's SSH agent.
package com.jetbrains.codeWithMe.model

class SshRequesterProcessInfo(val pid: Int, val executable: String, val fullCommandLine: String, val processTree: String?)
