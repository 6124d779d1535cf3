// Stand-in for the host platform's kernel: the database bound to the caller; the stand-in binds none.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext

fun db(): DbContext = throw IllegalStateException("no database is bound")
