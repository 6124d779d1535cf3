/*
 * A widget setting kept as text in a reactive property, with a default to compare against and
 * reset to. The duration variant pairs the text with a unit property and calls its handler with a
 * DurationEntry when either one changes, combining the new value with the other's current one. The
 * int variant parses the text and passes null when it is not an integer.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A setting of the widget, edited as text; [T] is what its change handlers get. */
abstract class ConnectionConfigProperty<T>(val name: String, private val defaultValue: String) {
  val value: IProperty<String> = Property(defaultValue)

  open val isDefault: Boolean
    get() = value.value == defaultValue

  open fun reset() {
    value.set(defaultValue)
  }

  abstract fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit)
}

/** A duration as typed: a number and its unit. */
data class DurationEntry(val value: String, val unit: DurationUnit) {
  /**
   * "5" with SECONDS gives 5 s; text that is not a whole number, such as "5s" or "", gives null.
   */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}

class ConnectionConfigDurationProperty(name: String, defaultValue: Long, private val defaultUnit: DurationUnit)
  : ConnectionConfigProperty<DurationEntry>(name, defaultValue.toString()) {
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  /**
   * The setting counts as default only when both the text and the unit equal their defaults.
   */
  override val isDefault: Boolean
    get() = super.isDefault && unit.value == defaultUnit

  override fun reset() {
    super.reset()
    unit.set(defaultUnit)
  }

  override fun subscribeOnChange(lifetime: Lifetime, handler: (DurationEntry) -> Unit) {
    // A text change uses the current unit, and a unit change uses the current text, so the handler
    // always gets the pair as it now stands.
    value.change.advise(lifetime) { handler(DurationEntry(it, unit.value)) }
    unit.change.advise(lifetime) { handler(DurationEntry(value.value, it)) }
  }
}

class ConnectionConfigIntProperty(name: String, defaultValue: Int, val suffix: String)
  : ConnectionConfigProperty<Int?>(name, defaultValue.toString()) {
  override fun subscribeOnChange(lifetime: Lifetime, handler: (Int?) -> Unit) {
    // "12" is passed as 12 and "abc" as null.
    value.change.advise(lifetime) { handler(it.toIntOrNull()) }
  }
}
