/*
 * Supplies fingerprint data as a suspend callback that takes a lifetime and Unit, ignores both,
 * and delegates to getFingerprints.
 */
package com.jetbrains.rdserver.diagnostics

import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.util.lifetime.Lifetime

internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure4 : suspend (Lifetime, Unit) -> FingerprintsData {
    override suspend fun invoke(lifetime: Lifetime, unused: Unit): FingerprintsData {
        return getFingerprints()
    }
}
