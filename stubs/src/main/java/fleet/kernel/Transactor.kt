// Stand-in for the host platform's kernel: the database writer a coroutine runs under, kept in its context.
package fleet.kernel

import kotlin.coroutines.CoroutineContext

interface Transactor : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*> get() = Transactor

  companion object : CoroutineContext.Key<Transactor>
}
