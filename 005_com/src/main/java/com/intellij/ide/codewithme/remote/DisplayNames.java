package com.intellij.ide.codewithme.remote;

/**
 * A participant's names as the sharing links show them.
 */
public interface DisplayNames {
  String getLabel();

  String getTitle();
}
