package com.intellij.ide.licensing;

/**
 * The properties of the WMI system-product class that the machine id is read from.
 */
public enum WmiSystemInfo {
  /**
   * The names keep the exact spelling and case of the WMI properties; keep them so if a name is
   * passed on as a property name.
   */
  UUID, IdentifyingNumber
}
