package app.option.ui;

/**
 * What an editor edits: a value with its properties, its enabled and null states.
 */
public interface OptionSource {
   /** Flow flag of the library's branches; always 0. */
   int flowState = 0;
   /** The list entry that stands for "no value". */
   Object NULL_ENTRY = new Object();

   /**
    * Properties are looked up by plain string keys.
    */
   Object getProperty(String key);

   Object getValue();

   boolean isNull();

   boolean isEnabled();
}
