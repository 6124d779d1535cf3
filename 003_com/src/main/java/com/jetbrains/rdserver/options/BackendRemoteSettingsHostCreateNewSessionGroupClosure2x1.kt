package com.jetbrains.rdserver.options

import com.intellij.openapi.options.ConfigurableGroup

/** The pages of a settings session, as the group the pages' code looks them up in. */
internal class BackendRemoteSettingsHostCreateNewSessionGroupClosure2x1(val storage: BackendConfigurablesStorage) : ConfigurableGroup
