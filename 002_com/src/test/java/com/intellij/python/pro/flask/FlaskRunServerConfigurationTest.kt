/*
 * Checks a Flask run configuration in three ways. The command line runs flask as a module with the
 * extra options. The target and application reach Flask through environment variables rather than
 * arguments. The debugpy launch carries the same arguments and variables.
 */
package com.intellij.python.pro.flask

import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.newConfiguration
import com.intellij.python.pro.flask.runServer.FlaskRunServerConfiguration
import com.intellij.python.pro.flask.runServer.FlaskRunServerConfigurationType
import com.intellij.python.runState
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class FlaskRunServerConfigurationTest {
  @Test
  fun `a Flask configuration runs and debugs flask run with the FLASK variables`(@TempDir root: Path) {
    val configuration = newConfiguration<FlaskRunServerConfiguration>(object : com.intellij.openapi.project.Project {}, FlaskRunServerConfigurationType::class.java)
    configuration.workingDirectory = root.toString()
    configuration.flaskOptions.target = "app.py"
    configuration.flaskOptions.application = "create_app"
    configuration.flaskOptions.flaskDebug = true
    configuration.flaskOptions.additionalOptions = "--port 5001"

    val state = runState(configuration)
    val commandLine = state.generateCommandLine()
    assertEquals(listOf("python3", "-m", "flask", "run", "--port", "5001"), commandLine.commandLineList)
    // The target and the application name are joined with a colon, so app.py and create_app give
    // app.py:create_app.
    assertEquals("app.py:create_app", commandLine.environment["FLASK_APP"])
    // flaskDebug set to true becomes FLASK_DEBUG=1, while FLASK_ENV is left out of the environment
    // altogether.
    assertEquals("1", commandLine.environment["FLASK_DEBUG"])
    assertFalse(commandLine.environment.containsKey("FLASK_ENV"))
    // The console first prints each variable it set, notes that FLASK_ENV is unset, then names the
    // working directory.
    assertEquals("FLASK_APP = app.py:create_app\nFLASK_ENV not set\nFLASK_DEBUG = 1\nIn folder $root\n",
                 state.createAndAttachConsole(null, null, null).text)

    val launch = TypedDebugpyConfigProvider.launchOf(configuration)!!
    assertEquals("flask", launch.target)
    assertEquals(listOf("run", "--port", "5001"), launch.args)
    // The launch environment holds just the two variables that were set.
    assertEquals(mapOf("FLASK_APP" to "app.py:create_app", "FLASK_DEBUG" to "1"), launch.env)
  }
}
