/*
 * Declares an empty class that cannot be constructed from outside, because its constructor is
 * private.
 */
package com.intellij.cwm.auth.state.internal

class Companion private constructor()
