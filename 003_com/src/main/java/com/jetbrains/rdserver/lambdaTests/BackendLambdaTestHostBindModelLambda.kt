package com.jetbrains.rdserver.lambdaTests

import com.jetbrains.rd.util.lifetime.Lifetime

// Handler used while binding the model; it has nothing to do.
private class BackendLambdaTestHostBindModelLambda : suspend (Lifetime, Unit) -> Unit {
  override suspend fun invoke(lifetime: Lifetime, model: Unit) {
  }
}
