package com.intellij.platform.split.connection

/** The kinds of transport a split-mode connection can run over. */
enum class TransportType {
  WsRelay,
  TurnRelayQuic,
  Peer2PeerQuic,
  DirectTcp,
  Unknown;

  /**
   * The constant's name, for example "DirectTcp"; renaming a constant changes it.
   */
  val stringId: String get() = name
}
