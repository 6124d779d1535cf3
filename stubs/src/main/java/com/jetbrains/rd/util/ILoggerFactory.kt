// Stand-in for the rd protocol library: makes the logs of the library's categories.
package com.jetbrains.rd.util

interface ILoggerFactory
