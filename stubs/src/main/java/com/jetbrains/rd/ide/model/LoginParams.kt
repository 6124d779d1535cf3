// Stand-in for the rd protocol models: the arguments of a login.
package com.jetbrains.rd.ide.model

import com.intellij.ui.JBAccountInfoService

class LoginParams(val loginMode: JBAccountInfoService.LoginMode, val authProviderId: String?)
