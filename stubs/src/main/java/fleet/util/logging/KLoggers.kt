// Stand-in for the host platform's logging: the logger of a class.
package fleet.util.logging

import kotlin.reflect.KClass

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(owner.java.name)
}
