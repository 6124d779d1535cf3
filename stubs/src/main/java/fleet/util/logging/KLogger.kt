// Stand-in for the host platform's logging: a logger, written to stderr.
package fleet.util.logging

class KLogger(private val name: String) {
  val isTraceEnabled: Boolean get() = false
  val isWarnEnabled: Boolean get() = true

  fun trace(message: String) {}

  fun warn(t: Throwable, message: String) {
    System.err.println("WARN [$name] $message")
    t.printStackTrace()
  }
}
