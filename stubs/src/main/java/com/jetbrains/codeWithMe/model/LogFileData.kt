// Stand-in for the rd protocol models: a log archive sent to the client.
package com.jetbrains.codeWithMe.model

import java.util.UUID

class LogFileData(val name: String, val uuid: UUID)
