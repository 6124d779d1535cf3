package com.jetbrains.rdserver.settings

import com.jetbrains.rd.ide.model.LocaleAndRegionModel
import kotlinx.coroutines.CoroutineScope

// Applies the locale and region received from the frontend to the backend listener.
internal class BackendLanguageAndRegionSettingsListenerSubscribeForFrontendChangesClosure1x1(
    private val listener: BackendLanguageAndRegionSettingsListener,
    private val localeAndRegion: LocaleAndRegionModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.handleChange(localeAndRegion.locale, localeAndRegion.region)
    }
}
