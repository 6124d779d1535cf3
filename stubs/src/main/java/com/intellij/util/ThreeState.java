// Stand-in for the host platform: yes, no, or not known.
package com.intellij.util;

public enum ThreeState { YES, NO, UNSURE }
