/*
 * Declares a test that accepts or rejects single option elements, and a way to add elements into a
 * given collection.
 */
package app.option.ui;

import java.util.Collection;

interface CollectionFilter {
   boolean accepts(OptionElement element);

   void collect(Collection target);
}
