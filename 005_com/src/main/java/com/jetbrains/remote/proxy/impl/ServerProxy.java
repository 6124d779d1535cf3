/*
 * Holds a payload that a resolved static method decodes in the constructor, along with the
 * ClientProxy it was given. openChannel builds a Frame, adds the connection and then a Payload
 * made from the stored bytes, and wraps the frame in a Session, splitting keys into 16-, 32- and
 * 16-bit parts as ClientProxy does. The static token2 it owns is shared with ClientProxy and
 * decides whether opening a channel with a non-negative context replaces the ApplicationContext
 * flags.
 */
package com.jetbrains.remote.proxy.impl;

import com.intellij.ide.coroutines.ApplicationContext;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.remote.proxy.Channel;
import com.jetbrains.remote.proxy.Frame;
import com.jetbrains.remote.proxy.Payload;
import com.jetbrains.remote.proxy.ReflectiveProxy;
import com.jetbrains.remote.proxy.Session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServerProxy extends ReflectiveProxy {
  /**
   * Holds the decoded bytes, not the array passed to the constructor.
   */
  private byte[] payload;
  private ClientProxy connection;

  public ServerProxy(final long _cursorPos, final ClientProxy connection, final byte[] payload) throws Throwable {
    long decodeKey = _cursorPos ^ 0x629ea34e5af9L;
    int decodeHigh = (int) (decodeKey >>> 48);
    int decodeMid = (int) (decodeKey << 16 >>> 32);
    int decodeLow = (int) (decodeKey << 48 >>> 48);
    // The decode method takes the high part as a short, then the raw payload, then the middle and
    // low parts.
    Object[] decodeArgs = ReflectionLookup.pack((short) decodeHigh, payload, decodeMid, decodeLow);
    Method decodeMethod = ReflectionLookup.resolveMethod(-6927766603707121350L, _cursorPos);
    byte[] decoded;
    try {
      decoded = (byte[]) decodeMethod.invoke(null, decodeArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The decoded bytes and the connection are stored reflectively, using a lookup keyed by the
    // constructor's context.
    ReflectionLookup.resolveField(-7012920917404970479L, _cursorPos).set(this, decoded);
    ReflectionLookup.resolveField(-7012728334037470325L, _cursorPos).set(this, connection);
  }

    @Override
    public Channel openChannel(long _invokationContext) {
        try {
            long frameKey = _invokationContext ^ 0x6f481d32e6dfL;
            int frameHigh = (int) (frameKey >>> 48);
            int frameMid = (int) (frameKey << 16 >>> 32);
            int frameLow = (int) (frameKey << 48 >>> 48);
            long addKey = _invokationContext ^ 0x37eaf7961308L;
            // Goes to the Payload constructor, not to the frame's add method.
            long payloadKey = _invokationContext ^ 0xd7c5f42d05aL;
            long sessionKey = _invokationContext ^ 0x4198e5a5dfdeL;
            int sessionHigh = (int) (sessionKey >>> 48);
            int sessionMid = (int) (sessionKey << 16 >>> 32);
            int sessionLow = (int) (sessionKey << 48 >>> 48);
            Frame frame = new Frame(2, (short) frameHigh, frameMid, frameLow);
            // Read before the frame is filled, so a change to token2 during this call does not
            // affect the check below.
            String token = getToken2();
            Object[] connectionArgs = ReflectionLookup.pack(addKey, ReflectionLookup.resolveField(-4451936464600731887L, _invokationContext).get(this));
            Method addMethod = ReflectionLookup.resolveMethod(-4423261296192745770L, _invokationContext);
            try {
                // The connection is added before the payload, so the frame keeps that order.
                addMethod.invoke(frame, connectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] payloadArgs = ReflectionLookup.pack(addKey,
                    new Payload((byte[]) ReflectionLookup.resolveField(-4451990236538876277L, _invokationContext).get(this), payloadKey));
            Method payloadMethod = ReflectionLookup.resolveMethod(-4423261296192745770L, _invokationContext);
            try {
                payloadMethod.invoke(frame, payloadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Session session = new Session((short) sessionHigh, sessionMid, sessionLow, frame);
            // Unlike the check in ClientProxy, a context of zero qualifies here; each qualifying
            // call installs a fresh five-element zero array.
            if (_invokationContext >= 0L && token != null) {
                ApplicationContext.setFlags(new int[5]);
            }
            return session;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

  private static String token2;

  static {
    if (getToken2() != null) {
      setToken2("nmM8sc");
    }
  }

  /**
   * Also called from ClientProxy.openChannel, which changes the path taken by both classes on
   * later calls.
   */
  public static void setToken2(String value) {
    token2 = value;
  }

  public static String getToken2() {
    return token2;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
