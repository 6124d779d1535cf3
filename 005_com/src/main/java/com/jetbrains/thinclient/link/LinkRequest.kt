package com.jetbrains.thinclient.link

/** A request to the link connection loop: connect to a link, or disconnect. */
sealed interface LinkRequest
