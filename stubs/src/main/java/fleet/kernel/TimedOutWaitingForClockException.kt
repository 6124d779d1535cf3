// Stand-in for the host platform's kernel: the database did not reach a clock in time.
package fleet.kernel

class TimedOutWaitingForClockException : RuntimeException()
