/*
 * Callback for a value change reported as two ints, and for a reset.
 */
package app.option.ui;

interface ValueListener {
   void valueChanged(int first, int second);

   void valueReset();
}
