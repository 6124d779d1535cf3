package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageDialogBuilder
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import java.net.URI

/** The frontend's view of a session with an unattended host: a link the host wants opened here is opened only if the user agrees. */
class UnattendedHostSessionView(private val project: Project?, private val trustedDomainsSettings: TrustedDomainsSettings) {
  /** Whether the link may be opened: its domain is trusted, or the user confirms (and may trust the domain from then on). */
  fun doShowUrlConfirmation(url: String): Boolean {
    // A malformed URL, or one with no host, leaves domain null. The user is then asked every time
    // and can never trust it.
    val domain = runCatching { URI(url).host }.getOrNull()
    // A trusted domain opens with no dialog.
    if (domain != null && trustedDomainsSettings.isTrusted(domain)) return true
    val builder = MessageDialogBuilder.yesNo(PlatformFrontendSplitBundle.message(titleKey), url)
    // The do-not-ask option is offered only when there is a domain to trust.
    if (domain != null) builder.doNotAsk(UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1(domain, trustedDomainsSettings))
    // True only if the user chose Yes.
    return builder.ask(project)
  }

  private companion object {
    private const val titleKey = "unattended.host.open.url.title"
  }
}
