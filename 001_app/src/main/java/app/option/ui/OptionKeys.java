/*
 * Shared property key strings for an option's cell renderer and editor factory.
 */
package app.option.ui;

/**
 * Property keys that options share.
 */
public final class OptionKeys {
   public static final String CELL_RENDERER = "OptionItem.cellRenderer";
   public static final String EDITOR_FACTORY = "OptionItem.editorFactory";

   private OptionKeys() {
   }
}
