// Stand-in for the host platform: a kind of root of a library or SDK.
package com.intellij.openapi.roots;

public class OrderRootType {
  public static final OrderRootType CLASSES = new OrderRootType("CLASSES");
  public static final OrderRootType SOURCES = new OrderRootType("SOURCES");

  protected OrderRootType(String name) {
  }
}
