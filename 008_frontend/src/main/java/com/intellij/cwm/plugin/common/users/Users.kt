package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel

/** The host registers its own user under its local client id. */
fun RdUserModel.isHost(): Boolean = userId.clientIdValue == ClientId.localId.value
