// Stand-in for the host platform: the exception that cancels a running task.
package com.intellij.openapi.progress

open class ProcessCanceledException : RuntimeException()
