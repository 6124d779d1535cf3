package com.jetbrains.rdserver.ui.converters

/** Where a Swing component is being turned into a UI model: some parts (borders, sizes) are converted only in some places. */
enum class BeConversionContext {
  /**
   * The context used when track options give none.
   */
  DEFAULT,
  POPUP,
  SCROLL_PANE,
  TREE_GRID,
  LUX,
}
