package com.intellij.ide.licensing;

import com.intellij.licensing.assets.AssetDescriptor;

/**
 * A licence the product holds: its licence id and the user it was issued to; the members are reached reflectively.
 */
public class LicensedAsset implements AssetDescriptor {
}
