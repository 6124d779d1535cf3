// Stand-in for the host platform: a plug-in's id.
package com.intellij.openapi.extensions;

public final class PluginId {
  private final String idString;

  public PluginId(String idString) {
    this.idString = idString;
  }

  public static PluginId getId(String idString) {
    // New every call; the platform reuses one per id.
    return new PluginId(idString);
  }

  public String getIdString() {
    return idString;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PluginId && ((PluginId)o).idString.equals(idString);
  }

  @Override
  public int hashCode() {
    return idString.hashCode();
  }

  @Override
  public String toString() {
    return idString;
  }
}
