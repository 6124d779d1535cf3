// Stand-in for the rd protocol models: how files are sent between frontend and backend.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class FileTransmissionModel {
  val chunkSize: IProperty<Int> = Property(0)
  val parallelChunks: IProperty<Int> = Property(0)
}
