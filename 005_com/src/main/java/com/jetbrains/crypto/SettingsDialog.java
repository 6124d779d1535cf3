package com.jetbrains.crypto;

/**
 * The kind of a described property, kept in static constants that the descriptor reads.
 */
public final class SettingsDialog {
}
