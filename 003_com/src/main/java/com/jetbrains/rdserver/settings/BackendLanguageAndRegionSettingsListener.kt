package com.jetbrains.rdserver.settings

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(BackendLanguageAndRegionSettingsListener::class.java)

/** Follows the locale and region of the frontend. */
class BackendLanguageAndRegionSettingsListener {
  fun handleChange(locale: String, region: String) {
    logger.info("frontend locale: $locale, region: $region")
  }
}
