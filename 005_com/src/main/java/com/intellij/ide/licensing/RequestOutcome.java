package com.intellij.ide.licensing;

/**
 * What the user chose when a ticket request failed.
 */
public class RequestOutcome {
}
