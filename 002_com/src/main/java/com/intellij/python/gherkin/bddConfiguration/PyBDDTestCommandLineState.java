/*
 * Builds the process command line for running BDD tests through a Python helper script, handing it
 * the feature paths and scenario names as environment variables and the user's additional
 * arguments as test specs. There are two routes: generateCommandLine fills a plain local command
 * line through a PlainEnvironmentController, and customizePythonExecutionEnvironmentVars fills a
 * target-environment map through a TargetEnvironmentController. Both routes end in the static
 * putFeaturesAndScenarios. When the configuration has a module, both also pass the environment to
 * module-specific customization.
 */
package com.intellij.python.gherkin.bddConfiguration;

import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.execution.runners.ExecutionEnvironment;
import com.intellij.execution.target.TargetEnvironment;
import com.intellij.execution.target.TargetEnvironmentRequest;
import com.intellij.execution.target.value.TargetEnvironmentFunctions;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.execution.ParametersListUtil;
import com.jetbrains.python.PythonHelper;
import com.jetbrains.python.run.EnvironmentController;
import com.jetbrains.python.run.PlainEnvironmentController;
import com.jetbrains.python.run.TargetEnvironmentController;
import com.jetbrains.python.run.target.HelpersAwareTargetEnvironmentRequest;
import com.jetbrains.python.testing.PythonTestCommandLineStateBase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

public final class PyBDDTestCommandLineState extends PythonTestCommandLineStateBase<PyBDDRunConfiguration<?>> {
  /**
   * Environment variable names read by the helper; DELIMITER joins scenario names into a single
   * value.
   */
  private static final String PY_STUFF_TO_RUN = "PY_STUFF_TO_RUN";
  private static final String SCENARIOS = "SCENARIOS";
  private static final String DELIMITER = "|";

  private final @NotNull PythonHelper myRunner;
  private final @NotNull PyBDDRunConfiguration<?> mySimpleConfiguration;

  public PyBDDTestCommandLineState(@NotNull final PyBDDRunConfiguration<?> configuration,
                                   final @NotNull ExecutionEnvironment env,
                                   final @NotNull PythonHelper runner) {
    super(configuration, env);
    myRunner = runner;
    mySimpleConfiguration = configuration;
  }

  @Override
  protected @NotNull PythonHelper getRunner() {
    return myRunner;
  }

  @Override
  public @NotNull GeneralCommandLine generateCommandLine() {
    // The base class builds the line first, so the variables below are added to its existing
    // environment map and the working directory set here replaces any earlier one.
    final GeneralCommandLine line = super.generateCommandLine();
    putFeaturesAndScenarios(new PlainEnvironmentController(line.getEnvironment()));
    line.setWorkDirectory(mySimpleConfiguration.getWorkingDirectorySafe());
    return line;
  }

  @Override
  public void customizeEnvironmentVars(Map<String, String> envs, boolean passParentEnvs) {
    super.customizeEnvironmentVars(envs, passParentEnvs);
    // With no module, the module-specific variables are skipped and only the base and BDD
    // variables remain.
    Module module = myConfiguration.getModule();
    if (module != null) {
      PyBDDTestCommandLineStateEnvCustomization.Companion.customizeEnvironmentVars(envs, module);
    }
  }

  @Override
  protected void customizePythonExecutionEnvironmentVars(@NotNull HelpersAwareTargetEnvironmentRequest helpersAwareTargetRequest,
                                                         @NotNull Map<String, Function<TargetEnvironment, String>> envs,
                                                         boolean passParentEnvs) {
    super.customizePythonExecutionEnvironmentVars(helpersAwareTargetRequest, envs, passParentEnvs);
    // In this route the values are functions of the TargetEnvironment, resolved only once the
    // target is prepared, so feature paths can be mapped to paths on the target.
    putFeaturesAndScenarios(new TargetEnvironmentController(envs, helpersAwareTargetRequest));
    Module module = myConfiguration.getModule();
    if (module != null) {
      PyBDDTestCommandLineStateEnvCustomization.Companion.customizePythonExecutionEnvironmentVars(helpersAwareTargetRequest, envs, module);
    }
  }

  private void putFeaturesAndScenarios(@NotNull final EnvironmentController environmentController) {
    putFeaturesAndScenarios(environmentController, mySimpleConfiguration);
  }

  @ApiStatus.Internal
  public static void putFeaturesAndScenarios(@NotNull final EnvironmentController environmentController,
                                             @NotNull final PyBDDRunConfiguration<?> configuration) {
    // The value goes in as a target path so the controller can translate it for remote targets;
    // the single value is wrapped in a one-element list.
    environmentController.putTargetPathsValue(PY_STUFF_TO_RUN, Arrays.asList(configuration.getWhatRunSafe()));
    // Scenario names are joined into one string, e.g. ["Login", "Logout"] becomes "Login|Logout".
    environmentController.putFixedValue(SCENARIOS, StringUtil.join(configuration.getScenariosAsString(), DELIMITER));
  }

  protected @NotNull List<String> getTestSpecs() {
    final var additionalArguments = mySimpleConfiguration.getAdditionalArguments();
    // An empty argument string gives no specs without being parsed.
    if (additionalArguments.isEmpty()) {
      return List.of();
    }
    else {
      // Splits the argument string into separate parameters, with quoting deciding what stays
      // together.
      return ParametersListUtil.parse(additionalArguments, false, true);
    }
  }

  protected @NotNull List<Function<TargetEnvironment, String>> getTestSpecs(@NotNull final TargetEnvironmentRequest request) {
    // Each parsed spec is wrapped as a constant that does not depend on the target; the request is
    // not consulted.
    return ContainerUtil.map(getTestSpecs(), TargetEnvironmentFunctions::constant);
  }
}
