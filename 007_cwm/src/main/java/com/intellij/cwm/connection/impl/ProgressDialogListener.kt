package com.intellij.cwm.connection.impl

import com.intellij.cwm.connection.ResponseListener
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.userinfo.UserInfoMapper
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.protocol.ConnectionResponse
import com.jetbrains.codeWithMe.protocol.ConnectionEndpoint
import kotlinx.coroutines.launch

/**
 * A listener for updates from the backend and endpoints creation process that will be reflected in the opened dialog for the user to see.
 */
internal class ProgressDialogListener(private val dialog: CWMConnectionProgressDialog) : ResponseListener {
  override fun onResponse(response: ConnectionResponse?) {
  }

  override fun onEndpoints(local: ConnectionEndpoint?, remote: ConnectionEndpoint?) {
    dialog.cs.launch(context = ModalityState.any().asContextElement()) {
      val localInfo = local?.let(UserInfoMapper::toUserInfo)
      val remoteInfo = remote?.let(UserInfoMapper::toUserInfo)
      dialog.consumeUserInfos(localInfo, remoteInfo)
    }
  }
}
