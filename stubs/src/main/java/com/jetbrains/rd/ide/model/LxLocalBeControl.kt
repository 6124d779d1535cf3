// Stand-in for the rd protocol models (Lux): a local component shown by the client as a UI control model.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl

class LxLocalBeControl(val control: BeControl) : LxLocalComponent()
