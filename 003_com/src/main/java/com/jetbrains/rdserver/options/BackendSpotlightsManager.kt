package com.jetbrains.rdserver.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import javax.swing.JComponent

/** Highlights, on the pages of a settings session, what the client's search finds. */
internal class BackendSpotlightsManager(
  private val project: Project?,
  private val groups: List<ConfigurableGroup>,
  private val session: RemoteSettingsSession,
  private val lifetime: Lifetime,
  private val scope: CoroutineScope,
) {
  private val painted = HashMap<JComponent, Configurable>()

  /** Keeps the page's component for highlighting while [lifetime] lives. */
  fun installSpotlightPainter(component: JComponent, configurable: Configurable, lifetime: Lifetime) {
    // A component installed again keeps only its newest page.
    painted[component] = configurable
    // Each install's lifetime removes the entry by component, even if a later install replaced it.
    lifetime.onTermination { painted.remove(component) }
  }
}
