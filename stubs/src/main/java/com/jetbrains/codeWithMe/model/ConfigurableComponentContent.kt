// Stand-in for the rd protocol models: the content of a settings page.
package com.jetbrains.codeWithMe.model

abstract class ConfigurableComponentContent
