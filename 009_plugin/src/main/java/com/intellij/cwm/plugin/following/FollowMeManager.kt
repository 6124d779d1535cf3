/*
 * Keeps the registry of session users, each with a color bucket and an RdUserProperties object,
 * plus a map of who follows whom. registerUser writes a user into myUsers; the init flow wraps
 * that entry into myConnectableUsers, and a per-user subscription copies its connected flag into
 * the user's properties. Ending the lifetime passed to registerUser undoes all of this and drops
 * every follow link to or from that user. registerFollower redirects a follower to the followed
 * user's own target and reports that to the subclass. Registration, lookup and follower changes
 * first call the subclass's dispatch-thread check.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

@Suppress("LeakingThis")
abstract class FollowMeManager(private val lifetime: Lifetime) {
  private var nextId = 0
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()
  /**
   * Key is the follower and value is the user it follows, so each client follows at most one user
   * at a time.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()

  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()

  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers

  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers

  /**
   * Copies the map and keeps only entries whose connected value is true at call time, so the
   * result does not update later.
   */
  val connectedUsers: Map<ClientId, ConnectableUser>
    get() = myConnectableUsers.toMap().filterValues { it.connected.value }


  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties

  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  val telephonyUsersCounter = OptProperty(0)

  init {
    // Each user added to myUsers is wrapped with a connected Property that starts true and stored
    // under the same ClientId in myConnectableUsers.
    myUsers.flowInto(lifetime, myConnectableUsers) { user ->
      ConnectableUser(user, Property(true))
    }
  }

  protected abstract fun assertIsDispatchThread()

  internal fun initializeHostUser(lifetime: Lifetime) {
    registerUser(lifetime, ClientId.localId, BackendUserSettings.getHostUserName())
  }

  /**
   * A list, not a set: two users can share a bucket, and remove() frees one occurrence, so each
   * user returns exactly the bucket it took.
   */
  private val occupiedColorBuckets = mutableListOf<Int>()

  /**
   * The clientId must not already be registered; the assert only fires when JVM assertions are
   * enabled.
   */
  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    assertIsDispatchThread()
    assert(!users.containsKey(clientId)) { "User is already registered: ${clientId}" }
    val colorBucketIndex = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets.add(colorBucketIndex)

    val userId = RdUserId(clientId.value)
    val userProperties = RdUserProperties()
    // This subscription is made before the user is put into myUsers, so when the init flow creates
    // the ConnectableUser for this clientId the callback matches it by value and pipes its
    // connected flag into userProperties.
    connectableUsers.view(lifetime) { connectableUserLifetime, event: Map.Entry<ClientId, ConnectableUser> ->
      if (event.key.value == userId.clientIdValue) {
        event.value.connected.flowInto(connectableUserLifetime, userProperties.connected)
      }
    }
    myUserProperties[userId] = userProperties

    val followMeUser = RdUserModel(userId, userName, colorBucketIndex)
    myUsers[clientId] = followMeUser
    LOG.debug { "Registered new user: ${userName}, ${clientId.value}" }

    // Removing the user from myUsers also lets the wrapper leave connectableUsers, while the
    // follow cleanup below clears both this user's own target and anyone following it.
    lifetime.onTermination {
      assertIsDispatchThread()

      assert(users.containsKey(clientId)) { "User was already terminated: ${clientId.value}" }

      LOG.debug { "Terminated user: ${userName}, ${clientId.value}" }
      occupiedColorBuckets.remove(colorBucketIndex)
      myUsers.remove(clientId)
      myUserProperties.remove(userId)

      myFollowers.remove(clientId)
      // Iterates over a snapshot so removing entries from myFollowers does not disturb the loop.
      for ((follower, whom) in followers.toList()) {
        if (whom == clientId) {
          myFollowers.remove(follower)
        }
      }
    }
  }

  /**
   * Throws IllegalStateException through error() when the client is unknown.
   */
  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()
    return users[clientId] ?: error("User is not registered: $clientId")
  }

  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    return userProperties[rdUserId]
  }

  @Deprecated(message = "Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()
    val userId = RdUserId(clientId.value)
    return userProperties[userId] ?: error("User is not registered: $clientId")
  }


  fun registerFollower(who: ClientId, whom: ClientId) {
    assertIsDispatchThread()
    assert(who != whom) { "Illegal state: client attempted to follow itself: $who" }

    val followingUser = getUser(who)
    val followedUser = getUser(whom)
    LOG.info(
      "followers: recording that ${followingUser.name} ${who} follows ${followedUser.name} ${whom}"
    )

    // Read before the put below overwrites who's entry, since who may itself be followed by whom.
    val transitiveUserIf = followers[whom]
    myFollowers.put(who, whom)

    if (transitiveUserIf == null) return

    // Example: if B already follows A and A now follows B, the mapping stays A to B, giving a
    // mutual pair that isFullSyncBetween reports as true.
    if (transitiveUserIf == who) {
      return
    }

    // The followed user follows someone else: follow that user instead
    myFollowers.put(who, transitiveUserIf)
    onFollowingRetargeted(transitiveUserIf, who, followedUser)
  }

  fun unregisterFollower(who: ClientId) {
    assertIsDispatchThread()

    val followingUser = getUser(who)
    LOG.info("followers: removing ${followingUser.name} ${who} from followers")
    myFollowers.remove(who)
  }

  fun isHostFollowingClient(whom: ClientId): Boolean {
    return isFollowing(ClientId.localId, whom)
  }

  fun isClientFollowingHost(who: ClientId): Boolean {
    return isFollowing(who, ClientId.localId)
  }

  /**
   * An unregistered or non-following who yields null, which never equals a ClientId, so the result
   * is false.
   */
  fun isFollowing(who: ClientId, whom: ClientId): Boolean {
    return followers[who] == whom
  }

  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean {
    return isFollowing(user1, user2) && isFollowing(user2, user1)
  }

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean {
    return isFollowing(ClientId.localId, client) && isFollowing(client, ClientId.localId)
  }

  /**
   * Scans every follower entry, so the cost grows with the number of followers.
   */
  fun getFollowers(whom: ClientId): List<ClientId> {
    return followers.entries
      .filter { it.value == whom }
      .map { it.key }
      .toList()
  }

  /**
   * [FollowMeManager.getFollowers] also returns the host if it follows the specified [whom]
   */
  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> {
    return getFollowers(whom).filter { it != ClientId.localId }.toList()
  }

  companion object {
    fun getInstance(project: Project): FollowMeManager = project.service()

    /** The tag of a session that keeps the debugger from following; none is ever set. */
    fun sessionTag(): String? = null

    private val LOG = logger<FollowMeManager>()
  }

  /**
   * Called only from registerFollower after a redirect, with the final target, the follower, and
   * the model of the user it originally asked to follow.
   */
  protected abstract fun onFollowingRetargeted(
    transitiveFollowId: ClientId,
    who: ClientId,
    whomUser: RdUserModel
  )
}
