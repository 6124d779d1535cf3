/*
 * Stands in for an SSLSocket until connect is called. Before that, every call goes to the socket
 * given to the constructor. Connect then takes a new socket from the supplier, keeps it and
 * connects it. From then on, every forwarding method uses the new socket, so settings made before
 * connect stay on the first socket.
 */
package com.jetbrains.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * An SSL socket that is not connected yet: it stands for the socket the factory made and creates a
 * fresh one from the supplier when it is connected.
 */
final class LazySslSocket extends SSLSocket {
  /**
   * Called once per connect. It may throw any Throwable, which connect rethrows or wraps.
   */
  private final ThrowingSupplier<SSLSocket, Throwable> supplier;
  private final boolean autoClose;
  /**
   * Not final because connect swaps it. Each forwarding method reads whichever socket is held at
   * that moment.
   */
  private SSLSocket socket;

  LazySslSocket(long key, SSLSocket socket, ThrowingSupplier<SSLSocket, Throwable> supplier, boolean autoClose) {
    this.socket = socket;
    this.supplier = supplier;
    this.autoClose = autoClose;
  }

  /**
   * Socket.connect(SocketAddress) calls this overload with timeout 0, so both connect forms take
   * the new socket.
   */
  @Override
  public void connect(SocketAddress endpoint, int timeout) throws IOException {
    try {
      socket = supplier.get();
    }
    catch (IOException | RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new IOException(t);
    }
    // Reached only if the supplier returned. On failure the old socket stays in place and nothing
    // is connected.
    socket.connect(endpoint, timeout);
  }

  /**
   * Every method from here on forwards to the current socket without adding checks.
   */
  @Override public String[] getSupportedCipherSuites() { return socket.getSupportedCipherSuites(); }
  @Override public String[] getEnabledCipherSuites() { return socket.getEnabledCipherSuites(); }
  @Override public void setEnabledCipherSuites(String[] suites) { socket.setEnabledCipherSuites(suites); }
  @Override public String[] getSupportedProtocols() { return socket.getSupportedProtocols(); }
  @Override public String[] getEnabledProtocols() { return socket.getEnabledProtocols(); }
  @Override public void setEnabledProtocols(String[] protocols) { socket.setEnabledProtocols(protocols); }
  @Override public SSLSession getSession() { return socket.getSession(); }
  @Override public void addHandshakeCompletedListener(HandshakeCompletedListener listener) { socket.addHandshakeCompletedListener(listener); }
  @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) { socket.removeHandshakeCompletedListener(listener); }
  @Override public void startHandshake() throws IOException { socket.startHandshake(); }
  @Override public void setUseClientMode(boolean mode) { socket.setUseClientMode(mode); }
  @Override public boolean getUseClientMode() { return socket.getUseClientMode(); }
  @Override public void setNeedClientAuth(boolean need) { socket.setNeedClientAuth(need); }
  @Override public boolean getNeedClientAuth() { return socket.getNeedClientAuth(); }
  @Override public void setWantClientAuth(boolean want) { socket.setWantClientAuth(want); }
  @Override public boolean getWantClientAuth() { return socket.getWantClientAuth(); }
  @Override public void setEnableSessionCreation(boolean flag) { socket.setEnableSessionCreation(flag); }
  @Override public boolean getEnableSessionCreation() { return socket.getEnableSessionCreation(); }
  @Override public InputStream getInputStream() throws IOException { return socket.getInputStream(); }
  @Override public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
  @Override public InetAddress getInetAddress() { return socket.getInetAddress(); }
  @Override public boolean isConnected() { return socket.isConnected(); }
  /**
   * Closes only the socket held now, and is synchronized on this wrapper.
   */
  @Override public synchronized void close() throws IOException { socket.close(); }
}
