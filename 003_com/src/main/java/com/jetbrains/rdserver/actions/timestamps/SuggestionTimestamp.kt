/*
 * Supplies port forwarding suggestion data for an action timestamp registered under the suggestion
 * data key's name. The suggestion UUID is carried in the model and also kept in the timestamp for
 * the lookup.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.jetbrains.codeWithMe.model.SuggestionTimestampModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils

import java.util.UUID

class SuggestionTimestamp(private val suggestionId: UUID) : ActionTimestamp<SuggestionTimestampModel>(SuggestionTimestamp.NAME,
                                                                                                      SuggestionTimestampModel(suggestionId)) {
  companion object {
    val NAME: ActionTimestampKey<SuggestionTimestamp, SuggestionTimestampModel> = ActionTimestampKey(
      PortForwardingDataKeys.SUGGESTION.name)
  }

  /**
   * An id missing from the sessions map yields null, while an entry of another type makes the cast
   * throw ClassCastException.
   */
  override fun getData(): Suggestion? = PortForwardingSessionUtils.sessionsMap[suggestionId] as Suggestion?
}
