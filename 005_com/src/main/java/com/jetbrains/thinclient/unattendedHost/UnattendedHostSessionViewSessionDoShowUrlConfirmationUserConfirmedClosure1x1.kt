/*
 * Supplies the do-not-ask checkbox for a URL confirmation: its label embeds the domain, and
 * ticking it marks that domain trusted in the settings once the choice is remembered.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings

class UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1 internal constructor(
  private val domain: String?,
  private val trustedDomainsSettings: TrustedDomainsSettings
) : DoNotAskOption.Adapter() {
  override fun getDoNotShowMessage(): String {
    // Throws if the domain is null; the domain fills the message's argument.
    return PlatformFrontendSplitBundle.message(messageKey, domain!!)
  }

  override fun rememberChoice(
    isSelected: Boolean,
    exitCode: Int,
  ) {
    // Only a selected checkbox records trust; the exit code is not consulted.
    if (isSelected) {
      trustedDomainsSettings.makeTrusted(domain!!)
    }
  }

  private companion object {
    /**
     * Computed once, when the companion object is initialized.
     */
    private val messageKey: String = decode("")

    // Each character is XOR-ed with the seed combined with a position-dependent mask.
    private fun decode(encoded: String): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        val mask = when (i % 7) {
          0 -> 49
          1 -> 87
          2 -> 27
          3 -> 14
          4 -> 97
          5 -> 78
          else -> 3
        }
        chars[i] = (chars[i].code xor (26 xor mask)).toChar()
      }
      return String(chars).intern()
    }
  }
}
