package com.intellij.python.pro.flask.runServer

import com.jetbrains.python.run.targetBasedConfiguration.PyRunTargetVariant

/** What a Flask run configuration stores: the target (a file path or a module), the application in it, FLASK_ENV, FLASK_DEBUG and extra options. */
class FlaskRunServerOptions {
  /**
   * Whether target is read as a file path (the default) or a module name.
   */
  var targetType: PyRunTargetVariant = PyRunTargetVariant.PATH
  var target: String? = null
  var application: String? = null
  var flaskEnv: String? = null
  var flaskDebug: Boolean = false
  var additionalOptions: String? = null
}
