package com.jetbrains.crypto;

/**
 * An option of the signed-response check; the gateway passes none.
 */
public enum VerificationOption {
}
