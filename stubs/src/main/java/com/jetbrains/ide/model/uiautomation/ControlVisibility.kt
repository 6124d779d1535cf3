// Stand-in for the rd protocol models: how a UI-automation control shows.
package com.jetbrains.ide.model.uiautomation

enum class ControlVisibility { Visible, Hidden }
