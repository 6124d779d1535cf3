/*
 * An interface with no members; implementing it only marks a type.
 */
package app.option.ui;

interface OptionElement {
}
