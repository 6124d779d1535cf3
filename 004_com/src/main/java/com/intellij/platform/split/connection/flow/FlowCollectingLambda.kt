/*
 * Wraps the emit and error callbacks in a FilteredCollector and collects the owner's shared flow
 * with it for as long as run stays active.
 */
package com.intellij.platform.split.connection.flow

internal class FlowCollectingLambda(
    private val owner: FlowOwner<*>,
    private val emitAction: (Any?) -> Boolean,
    private val errorHandler: (Any?) -> Unit
) {

    // Collecting a shared flow never completes normally.
    suspend fun run() {
        val collector = FilteredCollector(emitAction, errorHandler)
        owner.sharedFlow().collect(collector)
    }
}
