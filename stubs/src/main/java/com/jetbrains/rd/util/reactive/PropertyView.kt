// Stand-in for the rd protocol library: handles the times a flag is true or false.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) =
  view(lifetime) { valueLifetime, value -> if (value) action(valueLifetime) }

fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, action: (Lifetime) -> Unit) =
  view(lifetime) { valueLifetime, value -> if (!value) action(valueLifetime) }
