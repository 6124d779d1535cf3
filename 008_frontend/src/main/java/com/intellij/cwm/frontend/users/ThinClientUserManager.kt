/*
 * Keeps the thin client's view of session users in step with a shared UserModel and turns this
 * client's follow, stop-following and jump requests into signals on that model. bindWithModel must
 * run first: it stores the model and subscribes to its users, followers, follow target and
 * incoming requests, feeding the base UserManager's collections and lead property. Requests this
 * client fires are wrapped in UserRequestFollowingCookie so that its own handlers skip them. Debug
 * and error texts come from a companion table that is unpacked once and decoded lazily per entry.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserFollowingRetarget
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

/**
 * Every override that reads model depends on bindWithModel having run first.
 */
internal class ThinClientUserManager(project: Project) : UserManager(project) {
  companion object {
    // Per-position masks used when unpacking the string table.
    private val CHUNK_KEYS = intArrayOf(78, 114, 79, 49, 25, 36, 85)

    // Substitution table selected by the first character of a packed string.
    private val STRING_KEY_TABLE = intArrayOf(
      158, 241, 100, 173, 245, 110, 95, 201, 30, 112,
      133, 157, 219, 165, 69, 26, 198, 238, 11, 48,
      184, 58, 199, 178, 246, 121, 2, 67, 119, 209,
      143, 187, 107, 153, 89, 15, 73, 14, 148, 225,
      47, 20, 120, 162, 130, 224, 227, 99, 78, 208,
      41, 49, 90, 124, 113, 1, 61, 190, 147, 5,
      140, 139, 188, 163, 234, 71, 122, 214, 123, 79,
      40, 81, 93, 179, 210, 177, 51, 249, 125, 215,
      4, 183, 118, 132, 83, 70, 154, 106, 231, 150,
      155, 105, 127, 82, 222, 220, 117, 104, 29, 136,
      156, 55, 171, 23, 75, 134, 232, 35, 242, 38,
      164, 77, 32, 203, 80, 237, 213, 13, 243, 54,
      175, 152, 185, 206, 36, 86, 88, 229, 149, 218,
      102, 46, 12, 217, 221, 52, 191, 131, 42, 103,
      56, 22, 6, 87, 31, 9, 59, 16, 53, 142,
      195, 223, 160, 170, 205, 115, 172, 3, 27, 180,
      207, 21, 17, 114, 44, 211, 254, 24, 233, 226,
      65, 174, 10, 230, 228, 196, 92, 247, 96, 25,
      91, 204, 74, 200, 161, 236, 202, 146, 43, 182,
      72, 101, 235, 62, 186, 108, 66, 192, 151, 39,
      137, 60, 97, 197, 128, 68, 18, 76, 126, 98,
      34, 63, 8, 57, 50, 138, 181, 33, 135, 144,
      141, 28, 244, 194, 94, 248, 116, 111, 216, 250,
      253, 109, 168, 85, 84, 7, 176, 189, 145, 64,
      240, 166, 129, 239, 45, 212, 252, 255, 159, 251,
      167, 193, 19, 169, 37, 0,
    )

    // Unpacks the two packed blobs into length-prefixed chunks.
    private val stringTable: Array<String?> = run {
      // Holds 31 slots, the same size as stringCache, filled in order through count.
      val strings = arrayOfNulls<String>(31)
      var count = 0
      var packed = ""
      var chunkLength = 7
      var mask = 90
      var secondPart = false
      var pos = -1
      while (true) {
        // pos starts at -1, so the first pass reads from 0; on later passes it steps over the
        // length character just read.
        pos++
        val chars = packed.substring(pos, pos + chunkLength).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the current mask combined with a per-position key that
          // repeats every 7 characters.
          chars[i] = (chars[i].code xor (mask xor CHUNK_KEYS[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        pos += chunkLength
        // The character that follows a chunk gives the length of the next chunk.
        if (pos < packed.length) {
          chunkLength = packed[pos].code
          continue
        }
        // When the first blob runs out, decoding restarts on the second blob with its own starting
        // length and mask; the loop ends when the second blob runs out.
        if (secondPart) break
        packed = ""
        chunkLength = 8
        mask = 31
        secondPart = true
        pos = -1
      }
      strings
    }

    /**
     * Parallel to stringTable: a slot is filled the first time decrypt decodes that entry.
     */
    private val stringCache = arrayOfNulls<String>(31)

    private val logger: Logger = Logger.getInstance(ThinClientUserManager::class.java)

    // Decodes an entry of the string table once and caches the result.
    private fun decrypt(id: Int, key: Int, seed: Int): String {
      // The entry index is id XOR seed XOR a fixed constant, cut to 16 bits; it has to fall in
      // 0..30 to address the table.
      val index = (id xor seed xor 0xffffe177.toInt()) and 0xffff
      stringCache[index]?.let { return it }
      val chars = stringTable[index]!!.toCharArray()
      // The first character's low byte picks an offset that is subtracted from both starting keys.
      val offset = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixed = key xor seed
      // The even key comes from the low byte of key XOR seed and the odd key from the next byte;
      // both wrap into 0..255, so a byte of 10 with an offset of 30 gives 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and XORed with the decoded character, so
          // every character depends on the ones before it and decoding has to go from the start;
          // for example, key 1 becomes 32, and after XOR with 'A' (65) it becomes 97.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      stringCache[index] = result
      return result
    }
  }

  /**
   * Reading this before bindWithModel throws UninitializedPropertyAccessException.
   */
  private lateinit var model: UserModel

  /**
   * CWM actions are allowed only when this process is not the controller.
   */
  override val cwmActionsAllowed: Boolean
    get() = !FrontendProcessInfo.isController()

  internal fun bindWithModel(userModel: UserModel) {
    model = userModel

    // For each connectable user, the model's connected flag is piped into that user's connected
    // property for as long as the user lasts; users without properties are skipped.
    connectableUsers.view(serviceLifetime) { connectableUserLt, _, connectableUser ->
      val userProperties = model.userProperties[connectableUser.user.userId] ?: return@view
      userProperties.connected.flowInto(connectableUserLt, connectableUser.connected)
    }

    // Each model user is registered under its own lifetime, with a sanitized name.
    model.users.view(serviceLifetime) { lt, _, user -> registerUser(lt, sanitizeUser(user)) }

    // A follower id that is not in model.users raises an error; known followers are added to
    // followersList once and tied to the entry's lifetime.
    model.followers.view(serviceLifetime) { lt, _, userId ->
      val seed = 111096466487230L.toInt()
      val follower = model.users[userId]
                     ?: error(decrypt(1452517740 + 44378, -1452517740 - 38946, seed) + userId +
                              decrypt(1452517740 + 44397, -1452517740 - 49612, seed))
      logger.debug {
        decrypt(1452517740 + 44396, 1452517740 + 51803, seed) + follower.userId.clientIdValue +
        decrypt(1452517740 + 44399, -1452517740 - 38244, seed) + follower.name
      }
      followersList.addUnique(lt, follower)
    }

    // A null id means nobody is followed; an unknown id also leaves the lead empty.
    model.follow.advise(serviceLifetime) { userId ->
      val seed = 103374467327677L.toInt()
      if (userId == null) {
        logger.debug { decrypt(1100463720 + 51569, -1100594790 + 52677, seed) }
      }
      else {
        logger.debug { decrypt(1100463720 + 51574, -1100594790 + 48966, seed) + userId }
      }
      leadProperty.value = userId?.let { model.users[it] }
    }

    // This client's own requests are skipped, so only remote requests prompt the user, and
    // accepting one starts following.
    model.followingRequest.advise(serviceLifetime) { infoRequest ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise

      val seed = 77007965538245L.toInt()
      val user = model.users[infoRequest.userId]
                 ?: error(decrypt(798085230 - 10698, 798085230 + 2753, seed) + infoRequest.userId +
                          decrypt(798085230 - 10697, -798085230 + 20263, seed))

      logger.debug {
        decrypt(798085230 - 10692, 798085230 - 13677, seed) + user.userId.clientIdValue +
        decrypt(798085230 - 10691, 798085230 + 9542, seed) + user.name
      }
      UserNotifications.askForFollowOtherUser(project, user, infoRequest.force) {
        startFollowing(user)
      }
    }

    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange) return@advise

      val seed = 71117812387805L.toInt()
      // The stop request must name the current user, otherwise check throws; it only has an effect
      // while a lead is set.
      check(me.value?.userId == userId) { decrypt(-1743886350 - 14657, 1743886350 + 23828, seed) }
      if (lead.value != null) {
        logger.debug { decrypt(-1743886350 - 14652, 1743886350 - 237, seed) }
        stopFollowing()
        GuestNotifications.showFollowingStoppedNotification(project)
      }
    }

    model.followingRetarget.advise(serviceLifetime) { value: RdUserFollowingRetarget ->
      UserNotifications.showFollowingRetargetNotification(project, value.fromUser, value.toUser)
    }
    // Enables the session on the EDT only after every subscription above is in place.
    application.invokeLater {
      sessionEnabledProperty.set(true)
    }
  }

  /**
   * Removes disallowed characters from the name and keeps the id and colour bucket.
   */
  private fun sanitizeUser(user: RdUserModel): RdUserModel {
    val result = RdConstants.notAllowedNameCharactersRegex.replace(user.name, "")
    return RdUserModel(user.userId, result, user.colorBucket)
  }

  override fun jumpTo(user: RdUserModel) {
    logger.debug { decrypt(-2116387290 - 1748, -2116387290 - 29852, 120020682511904L.toInt()) + user.userId }
    model.jumpTo.fire(user.userId)
  }

  override fun startFollowing(user: RdUserModel) {
    // The key is found by value equality; if no user matches, or more than one does, follow
    // becomes null.
    model.follow.value = model.users.entries.singleOrNull { it.value == user }?.key

    setRecentLead(Property(lead.value))
  }

  override fun stopFollowing() {
    // The lead is captured before follow is cleared, so the recent lead keeps the user who was
    // being followed.
    val leadingUser = Property(lead.value)
    model.follow.value = null
    setRecentLead(leadingUser)
  }

  override fun requestFollowing(user: RdUserModel, force: Boolean) {
    // The cookie marks this fire as local, so the followingRequest handler in bindWithModel
    // ignores it.
    UserRequestFollowingCookie.using {
      model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
    }
  }

  override fun requestStopFollowing(user: RdUserModel) {
    UserRequestFollowingCookie.using {
      model.stopFollowingRequest.fire(user.userId)
    }
  }

  override fun getUserById(id: RdUserId): RdUserModel? {
    return model.users[id]
  }

  override fun getUserProperties(user: RdUserModel): RdUserProperties? {
    return model.userProperties[user.userId]
  }

  override fun createUserActions(user: RdUserModel): List<AnAction> {
    // A kick action is added only when an unattended-host control session exists and the target
    // user is not the host.
    val kickSession = ThinClientUnattendedHostControlHost.instance.session.value?.model?.session?.value

    if (kickSession == null || user.isHost()) {
      return super.createUserActions(user)
    }

    return super.createUserActions(user) + listOf(Separator(), createKickAction(kickSession, user))
  }
}
