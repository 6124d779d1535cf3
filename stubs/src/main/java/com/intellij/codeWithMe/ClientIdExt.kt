// Stand-in for the host platform: a client id as a coroutine context element (the stand-in keeps no id in coroutine contexts).
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun ClientId.asContextElement(): CoroutineContext = EmptyCoroutineContext
