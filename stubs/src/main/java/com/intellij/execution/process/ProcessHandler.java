// Stand-in for the host platform: a started process; hands each line of its output to the listeners.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessHandler {
  public static final Key<String> STDOUT = Key.create("stdout");

  private final List<ProcessListener> myListeners = new CopyOnWriteArrayList<>();
  private final Process myProcess;

  public ProcessHandler(Process process) {
    myProcess = process;
  }

  public Process getProcess() {
    return myProcess;
  }

  public void addProcessListener(ProcessListener listener) {
    myListeners.add(listener);
  }

  public void notifyTextAvailable(String text, Key outputType) {
    ProcessEvent event = new ProcessEvent(this, text);
    for (ProcessListener listener : myListeners) listener.onTextAvailable(event, outputType);
  }

  /** Reads the output of the process on a thread of its own. */
  public void startNotify() {
    if (myProcess == null) return;
    Thread reader = new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(myProcess.getInputStream()))) {
        for (String line = in.readLine(); line != null; line = in.readLine()) notifyTextAvailable(line + "\n", STDOUT);
      }
      catch (IOException ignored) {
      }
    });
    reader.setDaemon(true);
    reader.start();
  }
}
