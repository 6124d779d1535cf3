package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/** Turns one kind of Swing component into the UI model a client shows. */
interface RdConverter<T> {
  /**
   * The lifetime bounds the tracking the converter sets up between component and model.
   */
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl
}
