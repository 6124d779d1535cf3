/*
 * Abstract base for one way of licensing the product, holding its build-info source, name and
 * client context. Subclasses supply a string lookup, the handler for a ticket answer, the release
 * of a ticket and the retrieval of one.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.BuildInfoSource;

import java.util.function.Consumer;

/**
 * A way the product is licensed (a key, a floating ticket): its source, name and client.
 */
public abstract class LicenseService {
  protected final BuildInfoSource source;
  protected final String name;
  protected final ClientContext context;

  protected LicenseService(BuildInfoSource source, String name, short keyHigh, int keyMid, ClientContext context, int keyLow) {
    this.source = source;
    this.name = name;
    this.context = context;
  }

  protected abstract String resolveString(short keyHigh, int keyMid, int keyLow);

  protected abstract TicketResponseHandler resolveTicketHandler(AssetEntry entry, long key);

  /**
   * Reports through its boolean whether the ticket given by code was released at serverUrl.
   */
  protected abstract boolean tryRelease(short keyHigh, int keyMid, int keyLow, String code, String serverUrl);

  /**
   * Obtains a ticket from serverUrl; a failure comes back as one of four checked exceptions: a
   * refused ticket, a server error, no ticket to be had, or a failed integration.
   */
  protected abstract AssetEntry obtainTicket(short keyHigh, String serverUrl, int keyMid, Consumer consumer, int keyLow)
    throws TicketException, ServerError, TicketNotFoundException, IntegrationException;
}
