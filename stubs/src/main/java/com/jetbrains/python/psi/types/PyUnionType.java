// Stand-in for the host platform: a union of types.
package com.jetbrains.python.psi.types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class PyUnionType implements PyType {
  private final LinkedHashSet<PyType> myMembers;

  private PyUnionType(Collection<PyType> members) {
    myMembers = new LinkedHashSet<>(members);
  }

  public static PyType union(Collection<? extends PyType> members) {
    LinkedHashSet<PyType> flat = new LinkedHashSet<>();
    for (PyType member : members) {
      if (member instanceof PyUnionType) flat.addAll(((PyUnionType)member).myMembers);
      else flat.add(member);
    }
    return flat.size() == 1 ? flat.iterator().next() : flat.isEmpty() ? null : new PyUnionType(flat);
  }

  public static PyType union(PyType type1, PyType type2) {
    List<PyType> members = new ArrayList<>();
    members.add(type1);
    members.add(type2);
    return union(members);
  }

  /** The stand-in makes no weak unions: the type is kept as it is. */
  public static PyType createWeakType(PyType type) {
    return type;
  }

  public static PyType toNonWeakType(PyType type) {
    // Returns the type unchanged; the platform drops the null (unknown) member from a weak union.
    return type;
  }

  public Collection<PyType> getMembers() {
    return myMembers;
  }

  @Override
  public String getName() {
    return String.join(" | ", myMembers.stream().map(t -> t == null ? "Any" : t.getName()).toList());
  }
}
