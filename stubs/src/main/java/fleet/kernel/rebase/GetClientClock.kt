// Stand-in for the host platform's kernel: the clock of the client's changes in a database; the stand-in's has none.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DbContext
import fleet.util.VectorClock

fun DbContext.getClientClock(): VectorClock? = null
