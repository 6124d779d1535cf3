/*
 * Holds the Flask environment variable names and two helpers used by the Flask run server code.
 * One helper points run options at a file and optional app, and the other maps a configuration to
 * the variables handed to the flask process.
 */
package com.intellij.python.pro.flask.runServer

import com.intellij.openapi.util.NlsSafe
import com.jetbrains.python.psi.PyFile
import com.jetbrains.python.run.targetBasedConfiguration.PyRunTargetVariant
import org.jetbrains.annotations.NonNls

@NonNls
const val FLASK_APP = "FLASK_APP"

@NlsSafe
const val FLASK_ENV = "FLASK_ENV"

@NlsSafe
const val FLASK_DEBUG = "FLASK_DEBUG"


internal fun FlaskRunServerOptions.configureTarget(
  file: PyFile, hasAutoDetectable: Boolean, targetApp: FlaskAppTarget?
): Boolean {
  targetType = PyRunTargetVariant.PATH
  target = file.virtualFile.path
  // Without an explicit app, success depends on whether an app can be auto-detected; the file path
  // is set either way.
  if (targetApp == null) {
    return hasAutoDetectable
  }
  application = targetApp.name
  return true
}

fun getEnvs(configuration: FlaskRunServerConfiguration): Map<String, String?> {
  // FLASK_DEBUG is always "1" or "0", while FLASK_APP and FLASK_ENV may be null.
  return mapOf(
    FLASK_APP to configuration.flaskAppContent,
    FLASK_ENV to configuration.flaskOptions.flaskEnv,
    FLASK_DEBUG to (if (configuration.flaskOptions.flaskDebug) "1" else "0")
  )
}
