package com.intellij.cwm.plugin.common.users

import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap
import com.intellij.codeWithMe.ClientId

/**
 * The users of a project's shared session: who follows whom, and whether the session is on.
 * The host's manager keeps them here; a client's manager (a subclass) mirrors them from its session's model.
 */
open class UserManager(val project: Project) {
  /**
   * Read from the project's FollowMeManager on each access, not held here.
   */
  val followers: IViewableMap<ClientId, ClientId>
    get() = FollowMeManager.getInstance(project).followers

  /**
   * The session starts enabled.
   */
  val sessionEnabled: Property<Boolean> = Property(true)

  protected val sessionEnabledProperty: Property<Boolean>
    get() = sessionEnabled

  protected val serviceLifetime: Lifetime
    get() = project.getLifetime()

  /**
   * Keyed by user id: registering the same id again replaces the earlier user.
   */
  private val users = ViewableMap<RdUserId, RdUserModel>()

  /** The registered users, each with whether it is connected now. */
  val connectableUsers: IViewableMap<RdUserId, ConnectableUser> = ViewableMap()

  /** The users following this one. */
  val followersList: ViewableList<RdUserModel> = ViewableList()

  protected val leadProperty: Property<RdUserModel?> = Property(null)

  /** The user this one follows. */
  val lead: IPropertyView<RdUserModel?>
    get() = leadProperty

  private val meProperty = Property<RdUserModel?>(null)

  /** This client's own user, once registered. */
  val me: IPropertyView<RdUserModel?>
    get() = meProperty

  /** The user followed last (kept after following stops). */
  val recentLead: Property<RdUserModel?> = Property(null)

  open val cwmActionsAllowed: Boolean
    get() = true

  /** Adds [user] for as long as [lifetime] lives. */
  protected fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    users[user.userId] = user
    // Every user starts as not connected.
    connectableUsers[user.userId] = ConnectableUser(user, Property(false))
    // The user whose client id is the local one becomes [me].
    if (user.userId.clientIdValue == ClientId.localId.value) meProperty.value = user
    lifetime.onTermination {
      // Removal goes by id, so the first registration's lifetime to end removes whichever user now
      // holds that id.
      users.remove(user.userId)
      connectableUsers.remove(user.userId)
      // [me] is cleared only while it is still this user.
      if (meProperty.value == user) meProperty.value = null
    }
  }

  /**
   * Copies the value; the Property passed in is not kept.
   */
  protected fun setRecentLead(lead: Property<RdUserModel?>) {
    recentLead.value = lead.value
  }

  open fun getUserById(id: RdUserId): RdUserModel? = users[id]

  open fun getUserProperties(user: RdUserModel): RdUserProperties? = null

  /** The host has no one to show the user's place to. */
  open fun jumpTo(user: RdUserModel) {}

  open fun startFollowing(user: RdUserModel) {
    leadProperty.value = user
    // The new lead becomes [recentLead] as well.
    setRecentLead(Property(user))
  }

  open fun stopFollowing() {
    // The lead is captured before it is cleared, so [recentLead] keeps the user just left.
    val leadingUser = Property(lead.value)
    leadProperty.value = null
    setRecentLead(leadingUser)
  }

  /** The host asks no one: it is followed by the guests that choose to. */
  open fun requestFollowing(user: RdUserModel, force: Boolean) {}

  open fun requestStopFollowing(user: RdUserModel) {}

  /**
   * The host offers no per-user actions by default.
   */
  open fun createUserActions(user: RdUserModel): List<AnAction> = emptyList()

  /** An action that drops [user] from the shared session of [session]. */
  protected fun createKickAction(session: RemoteControlSession, user: RdUserModel): AnAction = object : AnAction() {
    // Fires the session's kick signal with the user's id.
    override fun actionPerformed(e: AnActionEvent) = session.kickUser.fire(user.userId)
  }

  companion object {
    @JvmStatic fun getInstance(project: Project): UserManager = project.service()
  }
}
