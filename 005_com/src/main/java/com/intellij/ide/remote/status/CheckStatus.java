package com.intellij.ide.remote.status;

/**
 * The outcome of a subscription check; the outcomes are static constants read reflectively.
 */
public class CheckStatus {
}
