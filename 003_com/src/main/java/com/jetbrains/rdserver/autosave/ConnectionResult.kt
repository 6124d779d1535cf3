/*
 * An empty sealed marker, so only this package and module can implement it.
 */
package com.jetbrains.rdserver.autosave

sealed interface ConnectionResult
