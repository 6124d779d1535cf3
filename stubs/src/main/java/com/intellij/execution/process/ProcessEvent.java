// Stand-in for the host platform: output text of a process.
package com.intellij.execution.process;

public class ProcessEvent {
  private final ProcessHandler mySource;
  private final String myText;

  public ProcessEvent(ProcessHandler source, String text) {
    mySource = source;
    myText = text;
  }

  public ProcessHandler getProcessHandler() {
    return mySource;
  }

  public String getText() {
    return myText;
  }
}
