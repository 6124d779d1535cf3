/*
 * Holds int character-code constants; the private constructor blocks instantiation.
 */
package app.graph.edit;

/**
 * Holds character constants.
 */
class GraphConstants {
  private GraphConstants() {}

  static final int MARK_Q = 0x51;
  static final int MARK_DOT = 0x2e;
  static final int MARK_BAR = 0x7c;
}
