/*
 * Declares a class that cannot be instantiated from outside itself.
 */
package com.intellij.platform.split.connection.api

class Sentinel private constructor()
