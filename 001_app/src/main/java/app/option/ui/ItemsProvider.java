/*
 * Supplies a replaceable array of items; RadioGroupEditor builds its buttons from getItems.
 */
package app.option.ui;

interface ItemsProvider {
   Object[] getItems();

   void setItems(Object[] items);
}
