// Stand-in for the host platform: runs an action with a progress of a number of items, or of no known size.
package com.intellij.platform.util.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> reportProgress(size: Int, action: suspend (ProgressReporter) -> T): T = action(ProgressReporter(size))

suspend fun <T> indeterminateStep(text: String, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)

@Suppress("UnusedReceiverParameter")
suspend fun <T> CoroutineScope.reportProgress(size: Int = 100, action: suspend (ProgressReporter) -> T): T = action(ProgressReporter(size))
