package com.intellij.licensing.assets;

/**
 * What a client state says the product is licensed by.
 */
public interface AssetDescriptor {
}
