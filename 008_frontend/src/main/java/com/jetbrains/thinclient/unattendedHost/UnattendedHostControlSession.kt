package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel

/** The client's session with an unattended host it controls, over the host's control model. */
class UnattendedHostControlSession(val model: CodeWithMeUnattendedHostControlModel?)
