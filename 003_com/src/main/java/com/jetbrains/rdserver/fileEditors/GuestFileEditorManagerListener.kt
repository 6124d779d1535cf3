/*
 * Listeners are reached through the message-bus TOPIC; fileOpened has an empty default, so
 * implementers may leave it out.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic

/** Told of the files a guest opens. */
interface GuestFileEditorManagerListener {
  fun fileOpened(manager: GuestFileEditorManager, file: VirtualFile) {}

  companion object {
    @JvmField val TOPIC: Topic<GuestFileEditorManagerListener> = Topic(GuestFileEditorManagerListener::class.java)
  }
}
