// Stand-in for the rd platform: a future completed after a delay.
package com.jetbrains.rd.platform.util

import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

fun delayFuture(duration: Duration): CompletableFuture<Unit> =
  CompletableFuture<Unit>().completeOnTimeout(Unit, duration.toMillis(), TimeUnit.MILLISECONDS)
