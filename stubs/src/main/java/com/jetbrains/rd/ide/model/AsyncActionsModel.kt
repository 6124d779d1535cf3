// Stand-in for the rd protocol models: the client's actions; the host registers them and answers the client's requests.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class AsyncActionsModel {
  val registerActions: Signal<List<ActionRegistrationModel>> = Signal()
  val getChildren: RdCall<AsyncActionUpdateRequest, List<ActionRegistrationModel>> = RdCall()
  val updateAction: RdCall<AsyncActionUpdateRequest, PresentationModel> = RdCall()
  val expandGroup: RdCall<AsyncActionUpdateRequest, AsyncActionGroupExpandResponse> = RdCall()
  val rearrangeActions: RdCall<AsyncActionRearrangeRequest, AsyncActionGroupExpandResponse> = RdCall()
  val getComponent: RdCall<ActionComponentRequest, BeControl> = RdCall()
}
