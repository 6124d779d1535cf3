package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.k.r

/** The client cannot launch a backend of [product]. */
class UnsupportedProductException(val product: r) : Exception("Unsupported product: $product")
