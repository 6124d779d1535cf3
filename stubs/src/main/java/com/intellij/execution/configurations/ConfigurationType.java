// Stand-in for the host platform: a kind of run configuration, registered as `configurationType`.
package com.intellij.execution.configurations;

public interface ConfigurationType {
  String getId();

  ConfigurationFactory[] getConfigurationFactories();
}
