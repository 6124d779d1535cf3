package com.jetbrains.rdserver.autosave

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class IdleTimer(lifetime: Lifetime) {

    private var lastActivity: LocalTime? = null

    init {
        lifetime.onTermination { 
            recordActivity() 
        }
    }

    // True while nothing is recorded, otherwise only within the threshold after the recorded time.
    fun isIdle(): Boolean {
        return lastActivity?.let { ChronoUnit.MINUTES.between(it, LocalTime.now()) < IDLE_THRESHOLD_MINUTES } ?: true
    }

    private fun recordActivity() = run {
        lastActivity = LocalTime.now()
    }


    companion object
    {
        private const val IDLE_THRESHOLD_MINUTES: Long = 5
    }
}
