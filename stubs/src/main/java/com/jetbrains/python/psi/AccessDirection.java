// Stand-in for the host platform: how a member is accessed.
package com.jetbrains.python.psi;

public enum AccessDirection {
  READ, WRITE, DELETE
}
