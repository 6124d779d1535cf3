/*
 * Declares an empty class with no fields or methods.
 */
package app.option.ui;

class Spacer {
}
