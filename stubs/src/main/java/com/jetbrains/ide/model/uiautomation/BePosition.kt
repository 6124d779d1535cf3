// Stand-in for the rd protocol models: where a popup prefers to show beside its anchor.
package com.jetbrains.ide.model.uiautomation

enum class BePosition { Above, Below, Left, Right }
