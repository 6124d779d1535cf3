// Stand-in for the host platform's utilities: a vector clock (a counter per replica).
package fleet.util

class VectorClock(val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}
