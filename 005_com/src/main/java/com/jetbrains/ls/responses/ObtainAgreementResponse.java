package com.jetbrains.ls.responses;

/**
 * The licence server's answer to an agreement request: the agreement text, or an error message.
 */
public class ObtainAgreementResponse extends AbstractFloatingResponse {
}
