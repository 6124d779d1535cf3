package com.jetbrains.rdserver.autosave

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class IdleTimer(lifetime: Lifetime) {

    private var lastActivity: LocalDateTime? = null

    init {
        lifetime.onTermination { 
            recordActivity() 
        }
    }

    // True while nothing is recorded, otherwise once the threshold has passed since the recorded time.
    fun isIdle(): Boolean {
        return lastActivity?.let { ChronoUnit.MINUTES.between(it, LocalDateTime.now()) >= IDLE_THRESHOLD_MINUTES } ?: true
    }

    private fun recordActivity() = run {
        lastActivity = LocalDateTime.now()
    }


    companion object
    {
        private const val IDLE_THRESHOLD_MINUTES: Long = 5
    }
}
