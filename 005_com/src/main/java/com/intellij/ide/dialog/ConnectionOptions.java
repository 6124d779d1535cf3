package com.intellij.ide.dialog;

/**
 * The options a remote proxy works with; the instances are kept in static fields read reflectively.
 */
public class ConnectionOptions {
}
