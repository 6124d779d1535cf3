package com.intellij.cwm.userinfo

/** A side of a connection as the progress dialog shows it. */
data class UserInfo(val name: String, val address: String)
