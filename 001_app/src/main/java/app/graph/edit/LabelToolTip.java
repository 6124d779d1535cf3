package app.graph.edit;

import javax.swing.JToolTip;

/**
 * The tool tip of a label.
 */
class LabelToolTip extends JToolTip {
   /** Whether the tool tip shows a text that the label failed to show; it shows none. */
   static boolean accepts(String text) {
      // The answer does not depend on the text, null included.
      return false;
   }
}
