/*
 * Shows a warning banner in the header of each tool window whose backend mode reports it as
 * unsupported, but only while the project has at least one follower. Three triggers drive it: a
 * tool-window-shown listener adds banners to windows as they open, a follower-set listener adds
 * them to all windows or removes them, and disabling the session clears the per-window dismissal
 * markers. A closed banner is recorded as a Boolean client property on the window's decorator, so
 * addNotification will not put it back. The key name and message keys come from decrypt, which
 * reads the tables in the companion object.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.getLifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

/**
 * All listeners are registered in init, so one instance should exist per project; it keeps no
 * state besides the isShown flag captured by the follower callback.
 */
class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  companion object {
    /**
     * Indexed by the low byte of an encoded string's first character; decrypt subtracts the
     * looked-up value from both of its starting keys.
     */
    private val CHAR_KEYS = intArrayOf(
      250, 135, 51, 238, 219, 254, 249, 57, 10, 110, 88, 65, 188, 96, 208, 158,
      164, 234, 201, 205, 115, 128, 82, 79, 198, 199, 18, 120, 6, 253, 11, 247,
      103, 136, 8, 160, 102, 252, 217, 121, 112, 106, 149, 173, 126, 19, 183, 95,
      46, 17, 215, 167, 109, 59, 180, 12, 211, 184, 228, 255, 33, 141, 137, 214,
      163, 58, 129, 241, 202, 181, 32, 118, 23, 13, 248, 86, 142, 67, 0, 125,
      224, 62, 72, 48, 190, 31, 138, 75, 91, 185, 80, 191, 101, 151, 207, 70,
      179, 37, 63, 165, 159, 127, 124, 239, 175, 114, 30, 176, 105, 15, 153, 133,
      155, 197, 21, 168, 229, 84, 3, 116, 73, 71, 236, 232, 68, 47, 157, 145,
      192, 16, 7, 83, 132, 104, 161, 131, 34, 108, 170, 134, 24, 44, 20, 40,
      177, 225, 195, 143, 235, 89, 90, 74, 222, 41, 5, 174, 139, 148, 87, 45,
      178, 226, 66, 77, 42, 196, 242, 98, 54, 146, 210, 245, 49, 50, 55, 171,
      154, 193, 240, 227, 52, 4, 81, 25, 119, 38, 233, 213, 203, 69, 218, 36,
      123, 9, 56, 246, 144, 26, 97, 209, 172, 122, 162, 35, 28, 111, 29, 244,
      27, 1, 60, 169, 212, 150, 251, 223, 187, 64, 107, 182, 200, 2, 94, 22,
      85, 194, 93, 230, 186, 61, 53, 243, 117, 43, 237, 204, 220, 100, 221, 39,
      14, 78, 216, 156, 76, 113, 99, 189, 147, 206, 130, 140, 166, 92, 152, 231
    )

    /**
     * Must be declared before KEY, because KEY's initializer calls decrypt, which reads this array
     * and decodedStrings during companion initialization.
     */
    private val encodedStrings: Array<String?> = unpackEncodedStrings()
    /**
     * Cache slots for decrypt results; they use the same indices as encodedStrings.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    /**
     * Set to true on a decorator when the user closes its banner; addNotification then skips that
     * window until the session-disabled handler removes the property.
     */
    val KEY: Key<Boolean> = Key.create<Boolean>(decrypt(1062263774, 1062262402, 1062270983))

    // Splits the packed blocks into length-prefixed chunks and unmasks each one.
    private fun unpackEncodedStrings(): Array<String?> {
      val mask = intArrayOf(123, 105, 31, 107, 42, 113, 39)
      val strings = arrayOfNulls<String>(8)
      var count = 0
      var packed = ""
      var length = packed.length
      var chunkLength = 7
      var salt = 89
      var lastBlock = false
      var pos = -1
      while (true) {
        pos++
        val chars = packed.substring(pos, pos + chunkLength).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the salt combined with a mask entry chosen by its
          // position modulo 7.
          chars[j] = (chars[j].code xor (salt xor mask[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < length) {
          // The character right after a chunk gives the length of the next chunk.
          chunkLength = packed[pos].code
          continue
        }
        // After the first packed block is used up, the loop switches to the second block with its
        // own salt and chunk length, then stops once that block ends.
        if (lastBlock) break
        packed = ""
        length = packed.length
        chunkLength = 30
        salt = 126
        lastBlock = true
        pos = -1
      }
      return strings
    }

    // Decodes an encoded string on first use and caches the result by index.
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall inside the 8 cache slots.
      val index = (id xor key xor 0x23df) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // Both starting keys are reduced by the same shift, and negative results are wrapped back
      // into 0..255.
      val shift = CHAR_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      var even = (mixed and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor even).toChar()
          // Each key is rotated right by 3 within one byte and then XORed with the character it
          // just decoded, so every character depends on the decoded characters before it at the
          // same parity.
          even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

  init {
    val connection = project.messageBus.connect()
    // The !! throws if the project has no session for the local client, which would stop the
    // tracker from being built.
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!

    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        if (!hasFollowers()) return

        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (mode.isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })

    // True once banners were added for the current non-empty follower set. It stops later follower
    // changes from rescanning every window, and it makes removal run once, when the set becomes
    // empty.
    var isShown = false
    UserManager.getInstance(project).followers.advise(project.getLifetime()) {
      val hasFollowers = hasFollowers()
      if (hasFollowers) {
        if (!isShown) {
          isShown = true

          val toolWindowManager = ToolWindowManager.getInstance(project)
          for (id in toolWindowManager.toolWindowIds) {
            val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
            val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(id, session)
            if (mode.isUnsupported) {
              addNotification(toolWindow)
            }
          }
        }
      }
      else {
        // No banners were added, so there is nothing to remove.
        if (!isShown) return@advise
        isShown = false

        val toolWindowManager = ToolWindowManager.getInstance(project)
        for (id in toolWindowManager.toolWindowIds) {
          val toolWindow = toolWindowManager.getToolWindow(id) ?: continue
          // removeNotification clears only headers of type MyNotification, so header components
          // set by other code stay in place.
          removeNotification(toolWindow)
        }
      }
    }

    // Only the dismissal markers are cleared here, so banners can appear again in a later session;
    // headers that are still showing are left as they are.
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.getLifetime()) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      toolWindowManager.toolWindowIds.forEach { id ->
        toolWindowManager.getToolWindow(id).let {
          if (it == null || it.contentManagerIfCreated == null) return@forEach
          ((it as? ToolWindowEx)?.decorator as? InternalDecoratorImpl)?.apply {
            ClientProperty.remove(this, KEY)
          }
        }
      }
    }
  }

  private fun hasFollowers(): Boolean = !UserManager.getInstance(project).followers.isEmpty()

  private fun addNotification(toolWindow: ToolWindow) {
    // A window whose content has not been created gets no banner yet; toolWindowShown can add one
    // when the window later opens.
    if (toolWindow.contentManagerIfCreated == null) return

    val internalDecorator = ((toolWindow as? ToolWindowEx)?.decorator as? InternalDecoratorImpl)
                            ?: return
    // The user already closed this window's banner.
    if (ClientProperty.get(internalDecorator, KEY) == true) return

    // A header component that is already present, including an earlier banner, is never replaced.
    if (internalDecorator.headerComponent == null) {
      val notification = MyNotification().apply {
        text = CodeWithMeBackendBundle.message(decrypt(170120323, -170099458, 170129246))
        toolTipText = CodeWithMeBackendBundle.message(decrypt(170120322, -170103572, 170129246))
        setCloseAction {
          // Does nothing if the header was already replaced or cleared, so someone else's header
          // is not removed.
          if (internalDecorator.headerComponent !is MyNotification) return@setCloseAction

          ClientProperty.put(internalDecorator, KEY, true)
          internalDecorator.headerComponent = null
        }
      }

      internalDecorator.headerComponent = notification
    }
  }

  private fun removeNotification(toolWindow: ToolWindow) {
    if (toolWindow.contentManagerIfCreated == null) return

    val internalDecorator = ((toolWindow as? ToolWindowEx)?.decorator as? InternalDecoratorImpl) ?: return
    if (internalDecorator.headerComponent !is MyNotification) return

    internalDecorator.headerComponent = null
  }

  /**
   * A private subclass, so removal and the close action can tell this tracker's banners apart from
   * other header components by type.
   */
  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())
}
