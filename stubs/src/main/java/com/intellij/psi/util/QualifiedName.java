// Stand-in for the host platform: a dotted name split into its components.
package com.intellij.psi.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class QualifiedName implements Comparable<QualifiedName> {
  private final List<String> myComponents;

  private QualifiedName(List<String> components) {
    myComponents = List.copyOf(components);
  }

  public static QualifiedName fromComponents(Collection<String> components) {
    return new QualifiedName(new ArrayList<>(components));
  }

  public static QualifiedName fromComponents(String... components) {
    return new QualifiedName(Arrays.asList(components));
  }

  /**
   * The -1 limit keeps empty parts, which the platform drops: "a..b" gives a, "", b here, and ""
   * gives one empty component instead of none.
   */
  public static QualifiedName fromDottedString(String refName) {
    return new QualifiedName(Arrays.asList(refName.split("\\.", -1)));
  }

  public List<String> getComponents() {
    return myComponents;
  }

  public int getComponentCount() {
    return myComponents.size();
  }

  public String getFirstComponent() {
    return myComponents.isEmpty() ? null : myComponents.get(0);
  }

  public String getLastComponent() {
    return myComponents.isEmpty() ? null : myComponents.get(myComponents.size() - 1);
  }

  public QualifiedName append(String component) {
    List<String> components = new ArrayList<>(myComponents);
    components.add(component);
    return new QualifiedName(components);
  }

  public QualifiedName append(QualifiedName name) {
    List<String> components = new ArrayList<>(myComponents);
    components.addAll(name.myComponents);
    return new QualifiedName(components);
  }

  public QualifiedName removeLastComponent() {
    return new QualifiedName(myComponents.subList(0, Math.max(0, myComponents.size() - 1)));
  }

  public String join(String separator) {
    return String.join(separator, myComponents);
  }

  @Override
  public int compareTo(QualifiedName other) {
    return toString().compareTo(other.toString());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof QualifiedName && ((QualifiedName)o).myComponents.equals(myComponents);
  }

  @Override
  public int hashCode() {
    return myComponents.hashCode();
  }

  @Override
  public String toString() {
    return join(".");
  }
}
