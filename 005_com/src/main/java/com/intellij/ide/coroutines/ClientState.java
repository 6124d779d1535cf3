package com.intellij.ide.coroutines;

/**
 * The licensing state of the client: the asset it is licensed by, if any.
 */
public class ClientState {
}
