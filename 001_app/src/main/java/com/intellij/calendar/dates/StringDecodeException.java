/*
 * Checked exception type that adds nothing beyond what Exception provides.
 */
package com.intellij.calendar.dates;

public class StringDecodeException extends Exception {
  
}
