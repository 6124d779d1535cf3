/*
 * The private constructor keeps callers outside the class from creating instances.
 */
package com.intellij.platform.split.connection.state

class ConnectionStateUtils private constructor()
