package com.intellij.cwm.host.session.links

import com.intellij.cwm.connection.session.SessionProvider

/** What a session's join link was made with. */
class SessionJoinLinkData(val sessionProvider: SessionProvider?)
