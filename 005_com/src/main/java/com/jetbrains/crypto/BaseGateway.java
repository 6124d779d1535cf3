package com.jetbrains.crypto;

/**
 * Base of the licence-server gateways; the requests are sent by the members reached reflectively.
 */
public abstract class BaseGateway {
}
