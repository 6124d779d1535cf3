package com.intellij.ide.licensing;

import com.intellij.licensing.assets.AssetDescriptor;
import com.intellij.net.session.RecordBase;

/**
 * A licence the product holds: its licence id and the user it was issued to; the members are reached reflectively.
 */
public abstract class LicensedAsset extends RecordBase implements AssetDescriptor {
}
