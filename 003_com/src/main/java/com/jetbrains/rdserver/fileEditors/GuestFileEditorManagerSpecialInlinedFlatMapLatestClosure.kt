/*
 * Turns a nullable editor composite into a flow of selection states and emits all of it into the
 * given collector.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class GuestFileEditorManagerSpecialInlinedFlatMapLatestClosure : suspend (FlowCollector<SelectionState?>, EditorComposite?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SelectionState?>, composite: EditorComposite?) {
        // A null composite yields exactly one null state, so the collector still sees the
        // selection cleared.
        collector.emitAll(if (composite == null) flowOf(null) else {
            // dropWhile trims only the leading run, so any null arriving after that maps to a null
            // state.
            composite.selectedEditorWithProvider
                // skip the empty selection while the composite is not yet available
                .dropWhile { it == null && !composite.isAvailable }
                .mapLatest { provider -> if (provider !== null) SelectionState(composite, provider) else null }
        })
    }
}
