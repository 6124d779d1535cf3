// Stand-in for the host profiler: call tree values are times in milliseconds.
package com.intellij.profiler.api

object TimeValueMetric
