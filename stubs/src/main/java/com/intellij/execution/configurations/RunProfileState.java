// Stand-in for the host platform: the prepared state of a run, before its process starts.
package com.intellij.execution.configurations;

public interface RunProfileState {
}
