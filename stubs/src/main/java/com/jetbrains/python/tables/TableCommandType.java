// Stand-in for the Python plug-in: the table commands the debugger runs in a frame.
package com.jetbrains.python.tables;

public enum TableCommandType {
  DF_INFO, SLICE, SLICE_CSV, DF_DESCRIBE, VISUALIZATION_DATA, IMAGE_START_CHUNK_LOAD, IMAGE_CHUNK_LOAD, INSPECTIONS
}
