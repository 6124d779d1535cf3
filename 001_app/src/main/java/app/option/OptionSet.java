/*
 * Holds option items by key in the order they were first added and offers typed getters over their
 * values. Each addItem or addChoice picks an item class that fits the value's type and stores it.
 * The getters look up the item and cast its value. Section names are kept in their own list, apart
 * from the items.
 */
package app.option;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.option.ui.IntOptionItem;
import app.option.ui.OptionItem;

/**
 * Named options in sections, each with its value; a choice keeps the chosen one of its texts.
 */
public class OptionSet {
   private final String name;
   /**
    * Because this is a LinkedHashMap, adding an existing key replaces the item but keeps its first
    * position.
    */
   private final Map items = new LinkedHashMap();
   private final List sections = new ArrayList();

   public OptionSet(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public void addSection(String section) {
      this.sections.add(section);
   }

   public OptionItem addItem(String key, boolean value) {
      return this.put(key, new ValueItem(key, Boolean.valueOf(value), "Bool"));
   }

   public OptionItem addItem(String key, int value) {
      return this.put(key, new IntOptionItem(key, value));
   }

   public OptionItem addItem(String key, int value, int min, int max) {
      return this.put(key, new IntOptionItem(key, value, min, max));
   }

   public OptionItem addItem(String key, double value) {
      return this.put(key, new DoubleOptionItem(key, value));
   }

   public OptionItem addItem(String key, String value) {
      return this.put(key, new ValueItem(key, value, "String"));
   }

   /** A choice of texts; the one at the given index is chosen. */
   public OptionItem addChoice(String key, String[] choices, int selected) {
      // Only the chosen text is stored and the array is not kept; an index outside the array
      // throws ArrayIndexOutOfBoundsException.
      return this.put(key, new ValueItem(key, choices[selected], "Enum"));
   }

   public OptionItem getItem(String key) {
      // Returns null for an unknown key, so get, set and the typed getters then throw
      // NullPointerException.
      return (OptionItem)this.items.get(key);
   }

   public Object get(String key) {
      return this.getItem(key).getValue();
   }

   public void set(String key, Object value) {
      this.getItem(key).setValue(value);
   }

   public boolean getBoolean(String key) {
      return ((Boolean)this.get(key)).booleanValue();
   }

   public int getInt(String key) {
      // Accepts any Number and truncates it, so a Double of 2.7 reads as 2.
      return ((Number)this.get(key)).intValue();
   }

   public double getDouble(String key) {
      return ((Number)this.get(key)).doubleValue();
   }

   public String getString(String key) {
      // String.valueOf turns a null value into the text null.
      return String.valueOf(this.get(key));
   }

   private OptionItem put(String key, OptionItem item) {
      this.items.put(key, item);
      return item;
   }

   /** An option of a plain value: a flag, a text or a chosen text. */
   private static final class ValueItem extends OptionItem {
      private final String typeName;

      ValueItem(String key, Object value, String typeName) {
         super(key, value);
         this.typeName = typeName;
      }

      public String getTypeName() {
         return this.typeName;
      }
   }
}
