package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the client configuration to the shared launcher.
internal class RequestCoroutine(private val client: ClientConfig) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val launcher = HandlerRegistry.launcher
        ConnectionLauncher2.launch(launcher, client)
    }

}
