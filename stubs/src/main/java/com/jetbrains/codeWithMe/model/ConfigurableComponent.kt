// Stand-in for the rd protocol models: the place of a settings page's content.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

class ConfigurableComponent {
  val content: Property<ConfigurableComponentContent?> = Property(null)
}
