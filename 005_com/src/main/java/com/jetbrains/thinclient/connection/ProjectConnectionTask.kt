/*
 * Holds a client config and a handler registry, and run hands both to the launcher.
 */
package com.jetbrains.thinclient.connection

internal class ProjectConnectionTask(
    private val projectHandle: ClientConfig,
    private val connection: HandlerRegistry,
) {
    fun run() {

        ConnectionLauncher2.launch(
            project = HandlerRegistry.instance,
            projectHandle = projectHandle,
            connection = connection,
        )
    }
}
