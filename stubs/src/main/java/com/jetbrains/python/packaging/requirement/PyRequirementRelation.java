// Stand-in for the host platform: a version comparison of a requirement.
package com.jetbrains.python.packaging.requirement;

public enum PyRequirementRelation {
  LT, LTE, GT, GTE, EQ, NE
}
