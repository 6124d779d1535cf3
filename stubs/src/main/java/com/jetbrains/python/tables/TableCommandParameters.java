// Stand-in for the Python plug-in: the parameters of a table command.
package com.jetbrains.python.tables;

public interface TableCommandParameters {
}
