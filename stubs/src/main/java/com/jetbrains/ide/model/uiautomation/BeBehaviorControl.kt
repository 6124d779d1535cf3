// Stand-in for the rd protocol models: a control with behaviours (focus, keys) around it.
package com.jetbrains.ide.model.uiautomation

class BeBehaviorControl(val control: BeControl) : BeControl()
