/*
 * Supplier whose get may throw the checked exception type E.
 */
package com.jetbrains.crypto;

interface ThrowingSupplier<V, E extends Throwable> {
    V get() throws E;
}
