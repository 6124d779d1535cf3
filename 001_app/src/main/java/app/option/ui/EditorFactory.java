package app.option.ui;

/**
 * Creates the editor of the option item it was made for.
 */
public class EditorFactory {
   final OptionItem item;

   EditorFactory(OptionItem item) {
      this.item = item;
   }

   /**
    * A new factory per call; none are shared.
    */
   static EditorFactory forItem(OptionItem item) {
      return new EditorFactory(item);
   }
}
