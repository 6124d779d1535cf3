package com.jetbrains.rdserver.completion

import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime

// Preview provider for custom lookup models: never supplies a preview.
internal class BackendClientLookupManagerListenerCompanionCreateCustomLookupModelClosure :
    suspend (Lifetime, Int) -> RdIntentionPreviewInfo? {

    override suspend operator fun invoke(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
        return null
    }

}
