package com.jetbrains.remote.proxy;

/**
 * The transport part of a client proxy's frame.
 */
public interface Transport extends RemoteSource {
}
