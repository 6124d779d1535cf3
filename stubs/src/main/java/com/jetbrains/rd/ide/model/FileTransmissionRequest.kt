// Stand-in for the rd protocol models: a file to transfer, by name and request id.
package com.jetbrains.rd.ide.model

import java.util.UUID

class FileTransmissionRequest(val name: String, val uuid: UUID)
