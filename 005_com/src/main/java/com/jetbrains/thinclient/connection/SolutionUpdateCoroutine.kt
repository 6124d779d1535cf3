/*
 * Unpacks one map entry and forwards its id and solution, with the session id, to the session
 * manager.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import java.util.UUID

class SolutionUpdateCoroutine(private val sessionManager: SessionManager, private val solutionEntry: MutableMap.MutableEntry<Int, Solution>, private val sessionId: UUID?) {
    suspend fun run() {
        val solutionId = solutionEntry.key
        val solution = solutionEntry.value
        // A null session id throws NullPointerException here, before updateSolution is called.
        sessionManager.updateSolution(solutionId, solution, sessionId!!)
    }
}
