/*
 * Builds the process for a Pyramid run configuration by launching a Python helper script that
 * loads an entry point, with environment variables naming the "pyramid" distribution and "pserve"
 * entry point. It supports two launch paths that must stay in step. The local GeneralCommandLine
 * path uses buildCommandLineParameters and customizeEnvironmentVars. The target-environment path
 * uses buildPythonExecution and customizePythonExecutionEnvironmentVars. Both append the config
 * file and the space-split extra options after the helper. Once the process starts, a listener
 * opens the configured browser URL the first time the output contains the server-start marker.
 */
package com.intellij.python.pyramid.run;

import com.intellij.execution.ExecutionException;
import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.execution.configurations.ParametersList;
import com.intellij.execution.configurations.ParamsGroup;
import com.intellij.execution.process.ProcessEvent;
import com.intellij.execution.process.ProcessHandler;
import com.intellij.execution.process.ProcessListener;
import com.intellij.execution.runners.ExecutionEnvironment;
import com.intellij.execution.target.TargetEnvironment;
import com.intellij.execution.target.value.TargetEnvironmentFunctions;
import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.python.PythonHelper;
import com.jetbrains.python.run.CommandLinePatcher;
import com.jetbrains.python.run.PythonCommandLineState;
import com.jetbrains.python.run.PythonExecution;
import com.jetbrains.python.run.PythonScriptCommandLineState;
import com.jetbrains.python.run.PythonScriptExecution;
import com.jetbrains.python.run.PythonScripts;
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest;

import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class PyramidRunCommandLineState extends PythonCommandLineState {
  /**
   * Substring searched for in every process output chunk; its first appearance triggers opening
   * the browser.
   */
  @NonNls private static final String EVENT_SIGNATURE = "Starting server in";

  /**
   * These four constants form two key/value environment pairs, written by both environment hooks
   * below.
   */
  @ApiStatus.Internal
  @NonNls public static final String PYCHARM_EP_DIST = "PYCHARM_EP_DIST";

  @ApiStatus.Internal
  @NonNls public static final String PYCHARM_EP_NAME = "PYCHARM_EP_NAME";

  @ApiStatus.Internal
  @NonNls public static final String EP_DIST_PYRAMID = "pyramid";

  @ApiStatus.Internal
  @NonNls public static final String EP_NAME_PSERVE = "pserve";

  private final PyramidRunConfiguration myConfig;


  public PyramidRunCommandLineState(PyramidRunConfiguration config, ExecutionEnvironment env) {
    super(config, env);
    myConfig = config;
  }

  @Override
  protected void buildCommandLineParameters(GeneralCommandLine commandLine) {
    final ParametersList parametersList = commandLine.getParametersList();

    // Precondition: the list already holds groups named "Exe Options" and "Script"; the asserts
    // only state this and do not create them.
    final ParamsGroup exeOptions = parametersList.getParamsGroup("Exe Options");
    assert exeOptions != null;
    // Interpreter options go into the executable group so they precede the script and its
    // arguments.
    exeOptions.addParametersString(myConfig.getInterpreterOptions());

    final ParamsGroup scriptParameters = parametersList.getParamsGroup("Script");
    assert scriptParameters != null;

    // The helper goes into the Script group first, so the config file and extra options added next
    // become its arguments.
    PythonHelper.LOAD_ENTRY_POINT.addToGroup(scriptParameters, commandLine);

    final String option = myConfig.getConfigFile();
    if (option != null) {
      // Quoted so that addParametersString keeps a path with spaces as one parameter, e.g. C:\My
      // App\dev.ini stays a single argument.
      scriptParameters.addParametersString("\"" + option + "\"");
    }
    final String extraOptions = myConfig.getAdditionalOptions();
    if (!StringUtil.isEmptyOrSpaces(extraOptions)) {
      // Splits at each single space with no quote handling, e.g. "--reload -v" becomes two
      // parameters.
      scriptParameters.addParameters(extraOptions.split(" "));
    }

    if (!StringUtil.isEmptyOrSpaces(myConfig.getWorkingDirectory())) {
      // Only a non-blank working directory replaces the command line's default; it is resolved
      // through the shared script-state helper.
      commandLine.setWorkDirectory(PythonScriptCommandLineState.getExpandedWorkingDir(myConfig));
    }
  }

  @Override
  protected @NotNull PythonExecution buildPythonExecution(@NotNull HelpersAwareTargetEnvironmentRequest helpersAwareRequest) {
    // Target path: the helper is prepared against the request so its location resolves inside the
    // target environment.
    PythonScriptExecution pyramidScriptExecution = PythonScripts.prepareHelperScriptExecution(PythonHelper.LOAD_ENTRY_POINT, helpersAwareRequest);
    String option = myConfig.getConfigFile();
    if (option != null) {
      // Here the path is not quoted; it is mapped to its location on the target and added as a
      // single argument.
      pyramidScriptExecution.addParameter(TargetEnvironmentFunctions.targetPath(Path.of(option)));
    }

    final String extraOptions = myConfig.getAdditionalOptions();
    if (!StringUtil.isEmptyOrSpaces(extraOptions)) {
      // Same single-space splitting as the local path, one parameter per token.
      for (String option1 : extraOptions.split(" ")) {
        pyramidScriptExecution.addParameter(option1);
      }
    }
    return pyramidScriptExecution;
  }

  @Override
  public void customizeEnvironmentVars(Map<String, String> envs, boolean passParentEnvs) {
    // Base variables are set first, then these two puts overwrite any entries with the same keys.
    super.customizeEnvironmentVars(envs, passParentEnvs);
    envs.put(PYCHARM_EP_DIST, EP_DIST_PYRAMID);
    envs.put(PYCHARM_EP_NAME, EP_NAME_PSERVE);
  }

  @Override
  protected void customizePythonExecutionEnvironmentVars(@NotNull HelpersAwareTargetEnvironmentRequest helpersAwareTargetRequest,
                                                         @NotNull Map<String, Function<TargetEnvironment, String>> envs,
                                                         boolean passParentEnvs) {
    super.customizePythonExecutionEnvironmentVars(helpersAwareTargetRequest, envs, passParentEnvs);
    // Constant functions give the same value whatever target environment is later resolved.
    envs.put(PYCHARM_EP_DIST, TargetEnvironmentFunctions.constant(EP_DIST_PYRAMID));
    envs.put(PYCHARM_EP_NAME, TargetEnvironmentFunctions.constant(EP_NAME_PSERVE));
  }

  @Override
  protected @NotNull ProcessHandler startProcess(PythonProcessStarter processStarter, CommandLinePatcher... patchers) throws ExecutionException {
    final ProcessHandler processHandler = super.startProcess(processStarter, patchers);
    // Uses the configuration's browser URL; when it is empty, nothing is attached.
    addRunBrowserListener(processHandler, myConfig.getBrowserUrl(), EVENT_SIGNATURE);
    return processHandler;
  }

  public static void addRunBrowserListener(ProcessHandler processHandler, final String url, @NonNls final String signature) {
    if (!StringUtil.isEmpty(url)) {
      // A Ref lets the anonymous listener flip the flag, so the browser opens at most once per
      // process.
      final Ref<Boolean> browserStarted = new Ref<>(false);
      processHandler.addProcessListener(new ProcessListener() {
          @Override
          public void onTextAvailable(@NotNull ProcessEvent event, @NotNull Key outputType) {
            if (browserStarted.get()) return;
            // Matched within each chunk of any output type, since outputType is ignored.
            if (event.getText().contains(signature)) {
              browserStarted.set(true);
              BrowserUtil.browse(url);
            }
          }
        }
      );
    }
  }
}
