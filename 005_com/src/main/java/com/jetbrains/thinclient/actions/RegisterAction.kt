/*
 * Decides this action's visibility and behaviour through methods and fields that ReflectionLookup
 * resolves at runtime from numeric ids and a per-method base key. update shows the action only if
 * a resolved static check returns true and a second resolved call returns a j whose own resolved
 * check also returns true. actionPerformed goes on only when flowFlags is null, a resolved check
 * passes and an application user-data value is a String. It then gets an l proxy and an R model
 * for that value, and calls a model method with one of two static listeners. Exceptions thrown by
 * invoked code reach the caller unwrapped.
 */
package com.jetbrains.thinclient.actions

import com.intellij.ide.J.D.R
import com.intellij.ide.J.D.l
import com.intellij.ide.J.i
import com.intellij.ide.J.j
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.Key
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionLookup
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class RegisterAction : DumbAwareAction(), DumbAware {

  /**
   * Only the value true selects the first listener in actionPerformed; an absent or false value
   * selects the second.
   */
  private val SHOW_TRIAL_DIALOG: DataKey<Boolean> = DataKey.create(dataKeyId)

  override fun getActionUpdateThread() = ActionUpdateThread.EDT

  override fun update(event: AnActionEvent) {
    // Every lookup in this method uses this base key, and every argument key is it xored with a
    // per-call constant.
    val key = 103930229810392L
    // keyArguments splits a key into its high 16, middle 32 and low 16 bits, so
    // 0x000100000002_0003 becomes (1, 2, 3).
    val firstKey = key xor 0x124a98c86481L
    val secondKey = key xor 0x60c19374a701L
    val thirdKey = key xor 0x4d04dc2468f6L
    // The && short-circuits, so the second lookup runs only after the first returns true; a null j
    // makes the result false.
    event.presentation.isEnabledAndVisible =
      invokeUnwrapped(null, keyArguments(firstKey), ReflectionLookup.resolveMethod(-1864517263909956884L, key)) as Boolean &&
      (invokeUnwrapped(null, keyArguments(secondKey), ReflectionLookup.resolveMethod(-1896765054197508272L, key)) as j?)
        ?.let {
          invokeUnwrapped(it, keyArguments(thirdKey), ReflectionLookup.resolveMethod(-2241353658427149313L, key)) as Boolean
        } ?: false
  }

  override fun actionPerformed(event: AnActionEvent) {
    val key = 78622661087642L
    val checkKey = key xor 0xb4d7f6c91c3L
    val proxyKey = key xor 0x3ccde8bffc5eL
    val modelKey = key xor 0x6bc55e7cc657L
    val trialKey = key xor 0x4c2f27c85961L
    val showKey = key xor 0x468641f63bceL
    // inGatewayMode is true whenever flowFlags returns non-null.
    val inGatewayMode = OpenFullIdeFromEmbeddedFrontendProcessAction.flowFlags() != null

    val userData: Any? = if (inGatewayMode) {
      event
    } else {
      // A false check leaves the action doing nothing.
      if (!(invokeUnwrapped(null, keyArguments(checkKey), ReflectionLookup.resolveMethod(1395551193739339694L, key)) as Boolean)) {
        return
      }
      // The Key itself is read from a static field resolved at runtime, which is why the cast is
      // unchecked.
      @Suppress("UNCHECKED_CAST")
      application.getUserData(ReflectionLookup.resolveField(1559990164737023544L, key).get(null) as Key<Any>)
    }
    // Null user data ends the action here.
    val userDataValue = userData as String? ?: return
    if (inGatewayMode) return

    // From here the derived key is packed as one argument instead of being split by keyArguments.
    val codeWithMeProxy = invokeUnwrapped(null, ReflectionLookup.pack(proxyKey), ReflectionLookup.resolveMethod(1560186661627839461L, key)) as l? ?: return
    val pluginListModel =
      invokeUnwrapped(codeWithMeProxy, ReflectionLookup.pack(userDataValue, modelKey), ReflectionLookup.resolveMethod(1560131569237440387L, key)) as R? ?: return

    val wasTrialPeriodStarted =
      invokeUnwrapped(pluginListModel, ReflectionLookup.pack(trialKey), ReflectionLookup.resolveMethod(1389867879360634779L, key)) as Boolean
    val showTrialDialog = if (inGatewayMode) {
      wasTrialPeriodStarted
    } else {
      // If the resolved check on the model is false, no listener is chosen.
      if (!wasTrialPeriodStarted) return
      event.getData(SHOW_TRIAL_DIALOG) == true
    }

    val listener = (if (showTrialDialog) ReflectionLookup.resolveField(1179867723540465465L, key).get(null)
    else ReflectionLookup.resolveField(1413001407847984694L, key).get(null)) as i

    // The result of this call is ignored.
    invokeUnwrapped(pluginListModel, ReflectionLookup.pack(null, null, showKey, listener), ReflectionLookup.resolveMethod(1560308239506030423L, key))
  }

  companion object {
    private val dataKeyId: String get() = ""

    // Splits the key into the short and int parts taken by the argument helper.
    private fun keyArguments(key: Long): Array<out Any?> =
      ReflectionLookup.pack((key ushr 48).toInt().toShort(), (key shl 16 ushr 32).toInt(), (key shl 48 ushr 48).toInt())

    // Invokes the method, rethrowing the exception raised by the invoked code itself.
    private fun invokeUnwrapped(receiver: Any?, args: Array<out Any?>, method: Method): Any? =
      try {
        // A null receiver serves the static methods resolved above.
        method.invoke(receiver, *args)
      } catch (ex: InvocationTargetException) {
        throw ex.targetException
      }
  }
}
