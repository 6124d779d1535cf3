package com.intellij.ide.J.view;

/**
 * The state a licensing action is in; the states are static constants read reflectively.
 */
public class ActionState {
}
