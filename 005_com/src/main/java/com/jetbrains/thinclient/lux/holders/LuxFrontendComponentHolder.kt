package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter

/** A host panel shown on the client: its adapter and the synchronizer of its input events. */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanelAdapter, val eventSynchronizer: LuxEventSynchronizer)
