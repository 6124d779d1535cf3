// Stand-in for the licence server: it listens on this machine only and refuses every request.
package com.jetbrains.ls.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenseServerStandIn implements AutoCloseable {
  /** The setting that points the licensing client at a licence server; {@link #start()} sets it to this stand-in. */
  public static final String SERVER_URL_PROPERTY = "idea.license.server.url";
  private static final byte[] REFUSAL = "<ObtainTicketResponse><responseCode>ERROR</responseCode><message>refused</message></ObtainTicketResponse>"
    .getBytes(StandardCharsets.UTF_8);

  private final HttpServer server;

  private LicenseServerStandIn(HttpServer server) {
    this.server = server;
  }

  /** Starts on a free loopback port and points the setting at it. */
  public static LicenseServerStandIn start() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      exchange.getRequestBody().readAllBytes();
      exchange.sendResponseHeaders(403, REFUSAL.length);
      try (OutputStream body = exchange.getResponseBody()) {
        body.write(REFUSAL);
      }
    });
    server.start();
    LicenseServerStandIn standIn = new LicenseServerStandIn(server);
    System.setProperty(SERVER_URL_PROPERTY, standIn.getUrl());
    return standIn;
  }

  public String getUrl() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  @Override
  public void close() {
    System.clearProperty(SERVER_URL_PROPERTY);
    server.stop(0);
  }
}
