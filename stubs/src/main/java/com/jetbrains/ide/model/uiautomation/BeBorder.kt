// Stand-in for the rd protocol models: a border around a UI-automation control.
package com.jetbrains.ide.model.uiautomation

open class BeBorder
