/*
 * An empty class with no fields, members or behavior.
 */
package com.jetbrains.thinclient.connection

class SessionPlaceholder
