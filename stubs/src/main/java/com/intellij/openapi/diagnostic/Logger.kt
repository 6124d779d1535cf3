// Stand-in for the host platform: the log, written to stderr.
package com.intellij.openapi.diagnostic

/**
 * Prints info, warn and error lines, with any stack trace, to stderr; debug and trace output is
 * dropped and both are always reported off, unlike the platform's Logger, where they can be
 * enabled.
 */
open class Logger(private val category: String) {
  fun info(message: String?) = write("INFO", message, null)
  fun info(message: String?, t: Throwable?) = write("INFO", message, t)
  fun warn(message: String?) = write("WARN", message, null)
  fun warn(message: String?, t: Throwable?) = write("WARN", message, t)
  fun warn(t: Throwable) = write("WARN", t.message, t)
  fun error(message: String?) = write("ERROR", message, null)
  fun error(message: String?, t: Throwable?) = write("ERROR", message, t)
  fun error(t: Throwable) = write("ERROR", t.message, t)
  fun debug(message: String?) {}
  fun debug(message: String?, t: Throwable?) {}
  fun debug(t: Throwable?) {}
  fun trace(message: String?) {}
  fun trace(t: Throwable?) {}
  val isDebugEnabled: Boolean get() = false
  val isTraceEnabled: Boolean get() = false

  private fun write(level: String, message: String?, t: Throwable?) {
    System.err.println("$level [$category] $message")
    t?.printStackTrace()
  }

  companion object {
    @JvmStatic fun getInstance(category: String): Logger = Logger(category)
    @JvmStatic fun getInstance(cls: Class<*>): Logger = Logger(cls.name)
  }
}

/** The value, or null with the failure logged. */
fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { logger.error(it) }.getOrNull()

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

inline fun Logger.debug(lazyMessage: () -> String) { if (isDebugEnabled) debug(lazyMessage()) }

inline fun Logger.trace(lazyMessage: () -> String) { if (isTraceEnabled) trace(lazyMessage()) }

/** Runs the action; a failure other than cancellation is logged as an error and gives null. */
inline fun <T> Logger.runAndLogException(action: () -> T): T? =
  try { action() } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Throwable) { error(e); null }
