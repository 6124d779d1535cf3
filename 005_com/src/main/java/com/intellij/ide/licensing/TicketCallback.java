package com.intellij.ide.licensing;

/**
 * Prolongs a ticket when its checker asks for it.
 */
final class TicketCallback {
  private final TicketClient client;
  private final String code;
  private final AssetEntry entry;

  /**
   * The key is not kept; the client, code and entry are stored as given.
   */
  TicketCallback(TicketClient client, String code, long key, AssetEntry entry) {
    this.client = client;
    this.code = code;
    this.entry = entry;
  }
}
