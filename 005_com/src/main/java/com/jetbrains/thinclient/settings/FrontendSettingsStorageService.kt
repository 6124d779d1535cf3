package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service
import com.jetbrains.rd.ide.model.SettingsModel

/** Holds the settings model of the backend the frontend is bound to, while [BindWithModelAction]'s lifetime lasts. */
@Service(Service.Level.APP)
class FrontendSettingsStorageService {
  /**
   * Volatile, so a model bound on one thread is seen by the others; null while unbound.
   */
  @Volatile var boundModel: SettingsModel? = null
    private set

  fun bindWithModel(model: SettingsModel) {
    boundModel = model
  }

  fun unbindFromModel() {
    boundModel = null
  }
}
