package com.jetbrains.thinclient.launcher.session

/** The category the launcher session's logger is named after. */
class SessionController
