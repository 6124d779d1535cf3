package com.jetbrains.ls.responses;

/**
 * How the licence server answered.
 */
public enum ResponseCode {
  /**
   * ERROR is the value a response starts with before it is filled.
   */
  OK, ERROR
}
