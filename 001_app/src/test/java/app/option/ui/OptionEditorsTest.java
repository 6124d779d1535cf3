/*
 * Exercises an int option bounded 1 to 3, a radio group editor bound to that option, and a
 * converter built from the option's own bounds.
 */
package app.option.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class OptionEditorsTest {
   @Test
   void radioGroupEditsAnIntOptionAndTheConverterClampsText() {
      IntOptionItem item = new IntOptionItem("size", 2, 1, 3);
      assertEquals(3, item.getProperty(IntOptionItem.MAX_VALUE_KEY));
      // The item rejects a String value even when the text is a number inside the range.
      assertThrows(IllegalArgumentException.class, () -> item.setValue("2"));

      RadioGroupEditor editor = new RadioGroupEditor(item, null, new Object[] {1, 2, 3});
      assertEquals(2, editor.getValue());
      ((JRadioButton)editor.getComponent().getComponent(2)).doClick();
      assertEquals(3, editor.getValue());
      item.setEnabled(false);
      assertEquals(false, new RadioGroupEditor(item, null, new Object[] {1, 2, 3}).isNullEnabled());

      BoundedIntConverter converter = new BoundedIntConverter(item.getMinValue(), item.getMaxValue());
      // 99 is clamped to the upper bound 3, and empty text parses to null rather than a number.
      assertEquals(3, converter.parse("99"));
      assertEquals(null, converter.parse(""));
   }
}
