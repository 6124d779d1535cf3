/*
 * Makes the radio button that is shown for one choice of an editor.
 */
package app.option.ui;

import javax.swing.JRadioButton;

public interface ButtonFactory {
   JRadioButton createButton(Object choice);
}
