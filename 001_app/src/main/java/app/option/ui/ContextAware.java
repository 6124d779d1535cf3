/*
 * Implemented by parts that accept the OptionContext they are shown in.
 */
package app.option.ui;

interface ContextAware {
   void setContext(OptionContext context);
}
