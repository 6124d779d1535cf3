/*
 * Checks doShowUrlConfirmation for links opened by the host after a domain has been trusted
 * through TrustedDomainsSettings.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class UnattendedHostSessionViewTest {
  @Test
  fun `a link of the host opens at once only on a trusted domain, otherwise the user is asked, who says no here`() {
    val settings = service<TrustedDomainsSettings>()
    settings.makeTrusted("Docs.Example.org")
    val view = UnattendedHostSessionView(null, settings)
    // The domain was trusted in mixed case but still matches the lower-case host, giving true;
    // another subdomain of example.org and a string that is no URL both give false.
    assertEquals(listOf(true, false, false),
                 listOf("https://docs.example.org/a", "https://other.example.org/a", "not a url").map(view::doShowUrlConfirmation))
  }
}
