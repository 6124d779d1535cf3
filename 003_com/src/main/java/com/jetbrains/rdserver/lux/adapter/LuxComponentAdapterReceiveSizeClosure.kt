/*
 * A bare property reference to the adapter's re-entrance flag; adds nothing.
 */
package com.jetbrains.rdserver.lux.adapter

internal class LuxComponentAdapterReceiveSizeClosure(adapter: LuxComponentAdapter) : LuxComponentAdapterReenterLockReference(adapter)
