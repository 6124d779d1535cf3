/*
 * Project-level service that only holds the coroutine scope the platform injects into its
 * constructor.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.Service
import kotlinx.coroutines.CoroutineScope

@Service(Service.Level.PROJECT)
private class SplitComponentsParentCoroutineScope(val cs: CoroutineScope)
