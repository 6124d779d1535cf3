// Stand-in for the rd platform: the transfer demo's request id and its test file of random bytes.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.util.UUID
import kotlin.random.Random

object FileTransferSimulation {
  val requestUuid: UUID = UUID.randomUUID()

  fun generateTestFile(size: Long): File =
    File.createTempFile("transfer", ".bin").apply { outputStream().use { out -> var left = size; while (left > 0) { val n = minOf(left, 65536L).toInt(); out.write(Random.nextBytes(n)); left -= n } } }
}
