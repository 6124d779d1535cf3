package com.intellij.python.pro.celery.configurations

import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.AbstractPythonRunConfiguration

/** A Celery task call run configuration: the app, the task, its args and kwargs, and extra options. */
class CeleryRunTaskConfiguration(project: Project, factory: ConfigurationFactory) :
  AbstractPythonRunConfiguration<CeleryRunTaskConfiguration>(project, factory) {
  /**
   * The "Celery task" factory names this class, so its configurations hold these options.
   */
  class Options {
    var app: String? = null
    var task: String? = null
    var args: String? = null
    var kwargs: String? = null
    var scriptOptions: String? = null
  }

  /**
   * The cast holds only for configurations made by the "Celery task" factory.
   */
  val celeryTaskOptions: Options get() = options as Options
}
