package com.jetbrains.ls.responses;

/**
 * The licence server's answer to a ReleaseTicket request.
 */
public class ReleaseTicketResponse extends AbstractFloatingResponse {
}
