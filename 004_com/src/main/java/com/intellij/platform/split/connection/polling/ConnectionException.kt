/*
 * Exception type carrying an optional message that defaults to null.
 */
package com.intellij.platform.split.connection.polling

class ConnectionException(message: String? = null): Exception(message)
