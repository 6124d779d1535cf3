/*
 * Suspending function object that recolors a progress bar from a metrics status by mapping the
 * status to green, yellow or red and setting the bar's color, without using the scope it receives.
 */
package com.jetbrains.rdserver.unattendedHost.customization.controlCenter.performance

import com.jetbrains.ide.model.uiautomation.BeProgress
import com.jetbrains.ide.model.uiautomation.BeProgressColor
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import kotlinx.coroutines.CoroutineScope

// Sets the progress bar color to match the given metrics status
internal class PerformanceControlUtilsCreateProgressRowClosure2x1x1x1(
    private val progress: BeProgress,
    private val status: MetricsStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.color.set(
            when(status) {
                MetricsStatus.NORMAL -> BeProgressColor.Green
                MetricsStatus.WARNING, MetricsStatus.WARNING_RESOURCES_LOW -> BeProgressColor.Yellow
                MetricsStatus.DANGER, MetricsStatus.DANGER_RESOURCES_CRITICAL -> BeProgressColor.Red
            }
        )
    }
}
