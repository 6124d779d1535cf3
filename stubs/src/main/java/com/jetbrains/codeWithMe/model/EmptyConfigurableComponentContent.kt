// Stand-in for the rd protocol models: a settings page with no content.
package com.jetbrains.codeWithMe.model

class EmptyConfigurableComponentContent : ConfigurableComponentContent()
