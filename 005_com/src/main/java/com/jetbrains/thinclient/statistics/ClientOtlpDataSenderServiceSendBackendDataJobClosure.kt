/*
 * A suspend function object that, when invoked, sends the stored bytes to the stored endpoint
 * through the OTLP span exporter.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import kotlinx.coroutines.CoroutineScope

internal class ClientOtlpDataSenderServiceSendBackendDataJobClosure(
    private val endpoint: String,
    private val receivedBytes: ByteArray
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null cache in FrontendBalloonIdsHolder switches the export off, so nothing is sent.
        if (FrontendBalloonIdsHolder.getCachedIds() == null) {
            return
        }
        OtlpSpanExporter.exportBackendData(endpoint, receivedBytes)
    }
}
