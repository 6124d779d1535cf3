package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.service

/** The thin client's settings (an application service): the call server URL, unset until set. */
class ThinClientSettings {
  @Volatile private var jitsiUrl: String? = null

  fun getJitsiUrl(): String? = jitsiUrl

  fun setJitsiUrl(url: String?) {
    jitsiUrl = url
  }

  object Holder {
    @JvmStatic fun getInstance(): ThinClientSettings = service()
  }
}
