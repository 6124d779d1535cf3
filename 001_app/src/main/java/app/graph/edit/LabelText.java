/*
 * Wraps a string so that toString returns it unchanged, null included.
 */
package app.graph.edit;

final class LabelText {
  private final String text;

  LabelText(String text) {
    this.text = text;
  }

  public String toString() {
    return text;
  }
}
