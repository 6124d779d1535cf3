/*
 * Counts bytes read and written in atomic totals and turns them into per-second rates when
 * updateRates is called. The add methods bump the totals, and each updateRates call compares them
 * with the snapshot from the previous call. The rates therefore cover only the span between two
 * calls.
 */
package com.intellij.platform.split.connection.metrics

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
internal class TrafficMeter {
  private val readCounter = AtomicLong(0L)
  private val writeCounter = AtomicLong(0L)

  val readBytes: Long
    get() = readCounter.get()

  val writeBytes: Long
    get() = writeCounter.get()

  var readRate: Long = 0
    private set

  var writeRate: Long = 0
    private set

  /**
   * Snapshots from the last updateRates call; the first span starts when the meter is constructed.
   */
  private var lastReadBytes: Long = 0
  private var lastWriteBytes: Long = 0
  private var lastTime: Long = System.nanoTime()

  fun addReadBytes(bytes: Long) {
    readCounter.addAndGet(bytes)
  }

  fun addWriteBytes(bytes: Long) {
    // Only positive counts are added; zero or negative values are dropped.
    if (bytes > 0L) writeCounter.addAndGet(bytes)
  }


  // Rates are bytes per second since the previous update; the elapsed time is at least 1 ms.
  fun updateRates() {
    val logger = LOG

    if (logger.isTraceEnabled) logger.trace("")

    val now = System.nanoTime()
    val delta = (now - this.lastTime) / 1000000
    val durationMs = max(delta, 1L)
    this.lastTime = now
    val read = this.readCounter.get()
    // Example: 2000 new bytes over 500 ms gives 2000 * 1000 / 500 = 4000 bytes per second.
    this.readRate = (read - this.lastReadBytes) * 1000 / durationMs
    this.lastReadBytes = read
    val write = this.writeCounter.get()
    this.writeRate = (write - this.lastWriteBytes) * 1000 / durationMs
    this.lastWriteBytes = write
  }
}
