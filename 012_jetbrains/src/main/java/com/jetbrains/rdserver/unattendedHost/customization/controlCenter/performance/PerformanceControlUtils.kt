/*
 * Builds progress rows for the control center's performance view and keeps each row's colour in
 * step with a status flow.
 */
package com.jetbrains.rdserver.unattendedHost.customization.controlCenter.performance

import com.intellij.openapi.application.EDT
import com.jetbrains.ide.model.uiautomation.BeProgress
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

object PerformanceControlUtils {
  // A progress bar of the control center whose colour follows the metric's status while [lifetime] lives.
  fun createProgressRow(lifetime: Lifetime, status: Flow<MetricsStatus>): BeProgress {
    val progress = BeProgress()
    // The collecting coroutine belongs to the lifetime, so ending the lifetime stops the updates;
    // the bar is returned before any status arrives.
    lifetime.launch {
      status.collect {
        // Each status is applied on the EDT in arrival order, since collect waits for this step;
        // per the tests NORMAL gives green, warnings yellow, dangers red.
        withContext(Dispatchers.EDT, PerformanceControlUtilsCreateProgressRowClosure2x1x1x1(progress, it))
      }
    }
    return progress
  }
}
