/*
 * Finds the GuestNotificationRouter among the NotificationRouter extensions and tests its routing.
 * With no client in context it returns false, which leaves the host's default route in place.
 * Under a registered remote session's client id it returns true and sends the notification to that
 * session's protocol as a NewNotificationModel. Expiring the host notification later sets
 * isExpired on that model. The second test registers a project session and checks that a
 * notification about that project reaches the guest's protocol. Each test terminates its session
 * lifetime at the end.
 */
package com.jetbrains.rdserver.ui.notification

import com.intellij.codeWithMe.ClientId
import com.intellij.notification.Notification
import com.intellij.notification.NotificationRouter
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.NewNotificationModel
import com.jetbrains.codeWithMe.model.notificationsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class NotificationsTest {
  @Test
  fun `the host's own notifications keep their default route, a guest's shows on its client and expires with the host's`() {
    // single fails the test unless exactly one registered router is a GuestNotificationRouter.
    val router = NotificationRouter.EP_NAME.extensionList.single { it is GuestNotificationRouter }
    assertFalse(router.routeNotification(Notification("g", "Local", "stays here"), null))

    val protocol = Protocol()
    val lifetime = LifetimeDefinition()
    // The session lives as long as this lifetime, which is terminated on the last line.
    ClientSessionsUtil.registerSession(RemoteAppSessionImpl(ClientId("guest"), protocol), lifetime)
    val shown = LinkedBlockingQueue<NewNotificationModel>()
    protocol.notificationsModel.newNotification.advise(lifetime) { shown.add(it) }
    val notification = Notification("g", "Build", "done")
    assertTrue(ClientId.withClientId(ClientId("guest")) { router.routeNotification(notification, null) })
    // Waits up to 5 s; the !! fails the test when nothing was shown.
    val model = shown.poll(5, TimeUnit.SECONDS)!!
    assertEquals("Build", model.title)
    notification.expire()
    // Expiry reaches the model asynchronously, so the loop polls every 10 ms until the flag is set
    // or a 5 s deadline passes.
    val end = System.currentTimeMillis() + 5000
    while (!model.isExpired.value && System.currentTimeMillis() < end) Thread.sleep(10)
    assertEquals(true, model.isExpired.value)
    lifetime.terminate()
  }

  @Test
  fun `a guest's notification about a project reaches that guest's protocol`() {
    val router = NotificationRouter.EP_NAME.extensionList.single { it is GuestNotificationRouter }
    val protocol = Protocol()
    val lifetime = LifetimeDefinition()
    val project = object : Project {}
    // The project session is built over the app session for this project, and also hands back the
    // app session, which is what gets registered.
    ClientSessionsUtil.registerSession(RemoteAppSessionImpl(ClientId("project guest"), protocol).also { RemoteProjectSessionImpl(it, project) }, lifetime)
    val shown = LinkedBlockingQueue<NewNotificationModel>()
    protocol.notificationsModel.newNotification.advise(lifetime) { shown.add(it) }
    assertTrue(ClientId.withClientId(ClientId("project guest")) { router.routeNotification(Notification("g", "Indexing", "done"), project) })
    // The safe call turns a timeout into an assertion failure against null instead of an
    // exception.
    assertEquals("Indexing", shown.poll(5, TimeUnit.SECONDS)?.title)
    lifetime.terminate()
  }
}
