// Stand-in for the rd protocol models: a settings page's content as a control.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl

class BeControlConfigurableComponentContent(val control: BeControl) : ConfigurableComponentContent()
