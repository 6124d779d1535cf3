package com.jetbrains.remote.proxy;

/**
 * What a remote source opens: an encoded structure.
 */
public abstract class Channel {
}
