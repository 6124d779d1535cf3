/*
 * Checks that BackendBePopupChooserBuilder makes a BackendBeAbstractPopup only while a lookup key
 * is set. Showing that popup puts a model with its title into the session's popup host. Firing
 * itemChosen on that model passes the matching list element to the callback and removes the popup
 * from the model.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientIdSession
import com.intellij.ui.awt.RelativePoint
import com.intellij.util.Consumer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Point
import javax.swing.JList
import javax.swing.JPanel

class PopupChooserTest {
  /**
   * The lookup key is static state, so it is cleared after each test to keep it from leaking into
   * others.
   */
  @AfterEach
  fun resetKey() = BackendBeAbstractPopup.setLookupKey(null)

  @Test
  fun `a chooser popup goes to the client's popup model only while a client request runs, and the client's choice reaches the callback`() {
    val session = ClientIdSession(ClientId("guest"))
    // No lookup key is set yet, so the builder gives an ordinary popup.
    assertFalse(BackendBePopupChooserBuilder(session, JList(arrayOf("a", "b"))).createPopup() is BackendBeAbstractPopup)

    BackendBeAbstractPopup.setLookupKey("request-1")
    val chosen = ArrayList<String>()
    val popup = BackendBePopupChooserBuilder(session, JList(arrayOf("a", "b")))
      .setTitle("Pick one")
      .setItemChosenCallback(Consumer<String> { chosen.add(it) })
      .createPopup() as BackendBeAbstractPopup
    popup.show(RelativePoint(JPanel(), Point(0, 0)))
    val shown = BackendPopupModelHost.getInstance(session).uiModel.bePopups
    assertEquals("Pick one", shown.values.single().title)
    // Index 1 of the list ["a", "b"] selects "b".
    shown.values.single().itemChosen.fire(1)
    assertEquals(listOf("b"), chosen)
    assertTrue(shown.isEmpty())
  }
}
