package com.jetbrains.django.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class XStreamTools {
  private XStreamTools() {}

  /**
   * Permit to restrict classes that might be serialized.
   */
  @NotNull
  public static XStream createWithRootClass(@NotNull Class<?> clazz, @Nullable String alias) {
    final XStream xStream = new XStream();
    // Use the class's own loader so the root class can be resolved during deserialization.
    xStream.setClassLoader(clazz.getClassLoader());
    if (alias != null) {
      xStream.alias(alias, clazz);
    }
    // NONE must come first. It clears any default permissions so that only the types allowed below
    // are accepted.
    xStream.addPermission(NoTypePermission.NONE);
    xStream.addPermission(new ArrayTypePermission());
    xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
    // Only these exact types, plus arrays and primitives with their boxed types, are permitted for deserialization.
    xStream.allowTypes(new Class<?>[] {clazz, String.class, Number.class, Boolean.class});
    return xStream;
  }
}
