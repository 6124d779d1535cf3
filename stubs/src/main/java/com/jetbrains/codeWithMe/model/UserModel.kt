// Stand-in for the rd protocol models: the users of a shared session as one client sees them: who follows it and whom it follows.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

class UserModel {
  val users: ViewableMap<RdUserId, RdUserModel> = ViewableMap()
  val userProperties: ViewableMap<RdUserId, RdUserProperties> = ViewableMap()
  val followers: ViewableList<RdUserId> = ViewableList()
  val follow: Property<RdUserId?> = Property(null)
}

val com.jetbrains.rd.ide.model.Solution.userModel: UserModel get() = userModel
