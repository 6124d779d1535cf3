package com.intellij.platform.split.connection.flow

internal class FlowCollectingLambda(
    private val owner: FlowOwner,
    private val emitAction: (Any?) -> Any?,
    private val errorHandler: (Any?) -> Any?
) {

    // Collecting a shared flow never completes normally.
    suspend fun run() {
        val collector = FilteredCollector(emitAction, errorHandler)
        owner.sharedFlow().collect(collector)
    }
}
