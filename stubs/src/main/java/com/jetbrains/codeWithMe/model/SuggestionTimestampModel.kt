// Stand-in for the rd protocol models: a port suggestion named in an action's data context.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ActionTimestampModel
import java.util.UUID

class SuggestionTimestampModel(val suggestionId: UUID) : ActionTimestampModel()
