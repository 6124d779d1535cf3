package com.jetbrains.rdserver.distributedTests

import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendDistributedTestHostBindModelClosure : suspend (Lifetime, Unit) -> Unit {
  override suspend fun invoke(lifetime: Lifetime, unused: Unit) {
    // Nothing to do when the signal fires.
  }
}
