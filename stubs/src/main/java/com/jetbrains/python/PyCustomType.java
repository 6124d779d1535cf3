// Stand-in for the host platform: a class type named by its qualified name, or after the first of the classes it mimics.
package com.jetbrains.python;

import com.intellij.util.Processor;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.types.PyClassLikeType;
import java.util.Arrays;
import java.util.List;

public class PyCustomType implements PyClassLikeType {
  private final String myQualifiedName;
  private final List<PyClassLikeType> myTypesToMimic;

  public PyCustomType(String qualifiedName, Processor<PyElement> filter, boolean instance, boolean typesDefinition,
                      PyClassLikeType... typesToMimic) {
    // Ignores filter, instance and typesDefinition, which the platform's type keeps.
    myQualifiedName = qualifiedName;
    myTypesToMimic = Arrays.asList(typesToMimic);
  }

  @Override
  public String getClassQName() {
    return myQualifiedName;
  }

  @Override
  public String getName() {
    return myQualifiedName != null ? myQualifiedName : myTypesToMimic.isEmpty() ? "?" : myTypesToMimic.get(0).getName();
  }
}
