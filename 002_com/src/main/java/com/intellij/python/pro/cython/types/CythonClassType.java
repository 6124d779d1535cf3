package com.intellij.python.pro.cython.types;

import com.intellij.python.pro.cython.psi.CythonClass;
import com.jetbrains.python.psi.types.PyClassTypeImpl;

/**
 * The type of a Cython class: its instances, or the class itself when a definition.
 */
public class CythonClassType extends PyClassTypeImpl {
  /**
   * When isDefinition is true this is the type of the class object; when false, of its instances.
   */
  public CythonClassType(CythonClass source, boolean isDefinition) {
    super(source, isDefinition);
  }
}
