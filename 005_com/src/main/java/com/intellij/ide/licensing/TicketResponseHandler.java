package com.intellij.ide.licensing;

/**
 * What is done with a ticket answer; the kinds are static constants read reflectively.
 */
public class TicketResponseHandler {
}
