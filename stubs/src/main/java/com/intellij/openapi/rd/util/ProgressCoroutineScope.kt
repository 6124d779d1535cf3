// Stand-in for the host platform: a coroutine scope that reports progress (nothing is shown).
package com.intellij.openapi.rd.util

import kotlinx.coroutines.CoroutineScope

interface ProgressCoroutineScope : CoroutineScope
