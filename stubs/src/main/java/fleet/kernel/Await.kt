// Stand-in for the host platform's kernel: waits until the database has seen a clock; the stand-in has no database to wait for.
package fleet.kernel

import fleet.util.CompressedVectorClock

suspend fun CompressedVectorClock.await() {}
