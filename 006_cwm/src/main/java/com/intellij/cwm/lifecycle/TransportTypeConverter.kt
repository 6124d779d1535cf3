/*
 * Maps each platform transport type, one to one, to the model constant of the same name.
 */
package com.intellij.cwm.lifecycle

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.codeWithMe.transport.TransportTypeModel

object TransportTypeConverter {
  fun convertTransportType(transportType: TransportType): TransportTypeModel =
    when (transportType) {
      TransportType.WsRelay -> TransportTypeModel.WsRelay
      TransportType.TurnRelayQuic -> TransportTypeModel.TurnRelayQuic
      TransportType.Peer2PeerQuic -> TransportTypeModel.Peer2PeerQuic
      TransportType.DirectTcp -> TransportTypeModel.DirectTcp
      TransportType.Unknown -> TransportTypeModel.Unknown
    }
}
