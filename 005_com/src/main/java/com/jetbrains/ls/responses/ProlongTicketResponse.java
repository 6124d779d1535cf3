package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a ProlongTicket request.
 */
public class ProlongTicketResponse extends AbstractFloatingResponse {
}
