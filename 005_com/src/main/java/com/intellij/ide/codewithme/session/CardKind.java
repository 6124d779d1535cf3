package com.intellij.ide.codewithme.session;

/**
 * The card a consent panel shows: choose how to join, sign in, wait, or the outcome.
 */
public enum CardKind {
  Chooser, Signin, Waiting, Accepted, Declined
}
