package com.jetbrains.rdserver.ui.feelLuckUi

/** Marks the UI that an action shows while it runs for a client's request. */
class ActionFeelLuckyUiMarker(val actionId: String)
