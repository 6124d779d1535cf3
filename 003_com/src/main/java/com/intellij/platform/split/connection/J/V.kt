package com.intellij.platform.split.connection.J

/** The host's answer to one wire of a connecting client. */
enum class V { ACCEPTED, DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
