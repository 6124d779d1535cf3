/*
 * Sets up a FastAPI configuration on a project file whose module is app.main and checks three
 * views of it. The run command line starts uvicorn through -m after the interpreter options. The
 * debugpy launch targets uvicorn directly. Validation is checked once the file no longer exists.
 */
package com.intellij.python.pro.fastapi

import com.intellij.execution.configurations.RuntimeConfigurationWarning
import com.intellij.python.dap.run.providers.TypedDebugpyConfigProvider
import com.intellij.python.newConfiguration
import com.intellij.python.runState
import com.jetbrains.django.DjangoProject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class FastApiRunConfigurationTest {
  @Test
  fun `a FastAPI configuration runs and debugs uvicorn with the module and app name`(@TempDir root: Path) {
    val site = DjangoProject(root)
    val main = site.file("app/main.py", "app.main")
    val configuration = newConfiguration<FastApiRunConfiguration>(site.project, FastApiRunConfigurationType::class.java)
    configuration.interpreterOptions = "-X dev"
    configuration.workingDirectory = root.toString()
    configuration.fastApiOptions.file = main.virtualFile.path
    configuration.fastApiOptions.appName = "api"
    configuration.fastApiOptions.additionalOptions = "--port 8001"
    configuration.checkConfiguration()

    val commandLine = runState(configuration).generateCommandLine()
    // The interpreter options come right after python3, and the uvicorn target joins module and
    // app name, app.main plus api giving app.main:api.
    assertEquals(listOf("python3", "-X", "dev", "-m", "uvicorn", "app.main:api", "--port", "8001"), commandLine.commandLineList)
    assertEquals(root.toFile(), commandLine.workDirectory)

    val launch = TypedDebugpyConfigProvider.launchOf(configuration)!!
    assertEquals("uvicorn", launch.target)
    // The debug launch keeps only what follows the uvicorn module: no interpreter, options or -m.
    assertEquals(listOf("app.main:api", "--port", "8001"), launch.args)
    assertEquals(root.toString(), launch.cwd)

    configuration.fastApiOptions.file = root.resolve("missing.py").toString()
    // For a missing file, validation raises only a warning, but building the command line fails
    // outright.
    assertThrows<RuntimeConfigurationWarning> { configuration.checkConfiguration() }
    assertThrows<FastApiExecutionException> { runState(configuration).generateCommandLine() }
  }
}
