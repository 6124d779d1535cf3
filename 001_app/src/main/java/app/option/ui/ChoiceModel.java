package app.option.ui;

/**
 * The fixed choices of an editor, by index; index -1 is no choice.
 */
class ChoiceModel {
   private final Object[] choices;

   ChoiceModel(Object[] choices) {
      // Null choices give an empty model, in which every index gives null.
      this.choices = choices != null ? choices : new Object[0];
   }

   Object getChoice(int index) {
      // An index out of range, including -1, gives null instead of throwing.
      return index >= 0 && index < this.choices.length ? this.choices[index] : null;
   }

   int indexOf(Object value) {
      for (int index = 0; index < this.choices.length; ++index) {
         if (ValueUtil.equal(this.choices[index], value)) {
            return index;
         }
      }
      return -1;
   }
}
