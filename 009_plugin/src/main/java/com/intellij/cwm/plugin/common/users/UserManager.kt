package com.intellij.cwm.plugin.common.users

import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.intellij.codeWithMe.ClientId

/** The users of a project's shared session: who follows whom, and whether the session is on. */
open class UserManager(val project: Project) {
  val followers: IViewableMap<ClientId, ClientId>
    get() = FollowMeManager.getInstance(project).followers

  val sessionEnabled: Property<Boolean> = Property(true)

  companion object {
    @JvmStatic fun getInstance(project: Project): UserManager = project.service()
  }
}
