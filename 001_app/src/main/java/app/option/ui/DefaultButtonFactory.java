package app.option.ui;

import javax.swing.JRadioButton;

/**
 * Makes one radio button per choice, labelled with the choice's text.
 */
class DefaultButtonFactory implements ButtonFactory {
   DefaultButtonFactory(RadioGroupEditor editor, PropertyEnv env) {
   }

   public JRadioButton createButton(Object choice) {
      // A null choice is labelled with the text "null".
      return new JRadioButton(String.valueOf(choice));
   }
}
