package com.intellij.ide.licensing;

import com.intellij.net.session.RecordBase;

/**
 * A licence held as a key or a floating ticket; its members are reached reflectively.
 */
public abstract class AssetEntry extends RecordBase {
}
