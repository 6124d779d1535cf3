// Stand-in for the rd protocol models: how a front end shows a control's validation.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStyle { Border }
