// Stand-in for the host platform: a class type whose members are those of the given classes that the filter keeps.
package com.jetbrains.python;

import com.intellij.util.Processor;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.PyType;
import java.util.Arrays;
import java.util.List;

public class PyCustomType implements PyClassLikeType {
  private final String myQualifiedName;
  private final Processor<PyElement> myFilter;
  private final boolean myInstance;
  private final boolean myTypesDefinition;
  private final List<PyClassLikeType> myTypesToMimic;

  public PyCustomType(String qualifiedName, Processor<PyElement> filter, boolean instance, boolean typesDefinition,
                      PyClassLikeType... typesToMimic) {
    myQualifiedName = qualifiedName;
    myFilter = filter;
    myInstance = instance;
    myTypesDefinition = typesDefinition;
    myTypesToMimic = Arrays.asList(typesToMimic);
  }

  /** Whether a member of the mimicked classes belongs to this type. */
  public boolean accepts(PyElement member) {
    return myFilter == null || myFilter.process(member);
  }

  @Override
  public boolean isDefinition() {
    return !myInstance;
  }

  @Override
  public String getClassQName() {
    return myQualifiedName;
  }

  @Override
  public PyClassLikeType toInstance() {
    return myInstance ? this : new PyCustomType(myQualifiedName, myFilter, true, myTypesDefinition, myTypesToMimic.toArray(new PyClassLikeType[0]));
  }

  @Override
  public PyClassLikeType toClass() {
    return !myInstance ? this : new PyCustomType(myQualifiedName, myFilter, false, myTypesDefinition, myTypesToMimic.toArray(new PyClassLikeType[0]));
  }

  @Override
  public String getName() {
    return myQualifiedName != null ? myQualifiedName : myTypesToMimic.isEmpty() ? "?" : myTypesToMimic.get(0).getName();
  }
}
