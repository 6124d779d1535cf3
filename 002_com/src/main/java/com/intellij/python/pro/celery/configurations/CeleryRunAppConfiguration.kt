package com.intellij.python.pro.celery.configurations

import com.intellij.execution.configurations.ConfigurationFactory
import com.intellij.execution.configurations.ConfigurationTypeBase
import com.intellij.openapi.project.Project
import com.jetbrains.python.run.AbstractPythonRunConfiguration

/** A Celery worker run configuration: the app, the beat scheduler flag and extra options. */
class CeleryRunAppConfiguration(project: Project, factory: ConfigurationFactory) :
  AbstractPythonRunConfiguration<CeleryRunAppConfiguration>(project, factory) {
  /**
   * The factory's getOptionsClass names this class, so the options object is an instance of it.
   * Every field has a default.
   */
  class Options {
    var app: String? = null
    /**
     * False means only the worker runs, without the beat scheduler.
     */
    var runBeatScheduler: Boolean = false
    var scriptOptions: String? = null
  }

  /**
   * The cast holds only for configurations from the factory whose options class is Options. Any
   * other options object throws ClassCastException.
   */
  val celeryOptions: Options get() = options as Options
}

/** The Celery run configuration type: a worker, or a call of a task. */
class CeleryRunConfigurationType : ConfigurationTypeBase("Python.Celery", "Celery") {
  init {
    // The worker factory has the default id. The task factory below needs its own id to tell the
    // two apart.
    addFactory(object : ConfigurationFactory(this) {
      override fun createTemplateConfiguration(project: Project) = CeleryRunAppConfiguration(project, this)

      override fun getOptionsClass() = CeleryRunAppConfiguration.Options::class.java
    })
    addFactory(object : ConfigurationFactory(this) {
      override fun getId() = "Celery task"

      override fun createTemplateConfiguration(project: Project) = CeleryRunTaskConfiguration(project, this)

      override fun getOptionsClass() = CeleryRunTaskConfiguration.Options::class.java
    })
  }
}
