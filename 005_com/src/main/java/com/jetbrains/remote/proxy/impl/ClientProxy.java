/*
 * Opens a channel by building a Frame, adding the transport and, depending on the shared token2 of
 * ServerProxy, also the delegate, and then wrapping the frame in a Session. Each key is the
 * context XORed with a constant and split into a high 16-bit, middle 32-bit and low 16-bit part.
 * Fields are set and read through ReflectionLookup by numeric id. After a call with a positive
 * context, a non-null flag array in ApplicationContext sets token2, which changes the path taken
 * by later calls.
 */
package com.jetbrains.remote.proxy.impl;

import com.intellij.ide.coroutines.ApplicationContext;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.remote.proxy.Channel;
import com.jetbrains.remote.proxy.Frame;
import com.jetbrains.remote.proxy.RemoteSource;
import com.jetbrains.remote.proxy.ReflectiveProxy;
import com.jetbrains.remote.proxy.Session;
import com.jetbrains.remote.proxy.Transport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClientProxy extends ReflectiveProxy {

    private Transport channel;
    private RemoteSource delegate;

    public ClientProxy(final Transport channel, final long _init_context, final RemoteSource delegate) throws IllegalAccessException {
        // Both fields are written reflectively, using a lookup keyed by the constructor's context.
        ReflectionLookup.resolveField(-3034916533856868393L, _init_context).set(this, channel);
        ReflectionLookup.resolveField(-3026916255811907412L, _init_context).set(this, delegate);
    }

    @Override
    public Channel openChannel(final long _invokationContext) {
        try {
            long frameKey = _invokationContext ^ 0x6f481d32e6dfL;
            // For frameKey 0x0001000000020003, high is 1, mid is 2 and low is 3.
            int frameHigh = (int) (frameKey >>> 48);
            int frameMid = (int) (frameKey << 16 >>> 32);
            int frameLow = (int) (frameKey << 48 >>> 48);
            long addKey = _invokationContext ^ 0x37eaf7961308L;
            long sessionKey = _invokationContext ^ 0x4198e5a5dfdeL;
            int sessionHigh = (int) (sessionKey >>> 48);
            int sessionMid = (int) (sessionKey << 16 >>> 32);
            int sessionLow = (int) (sessionKey << 48 >>> 48);
            String token = ServerProxy.getToken2();
            Frame frame = new Frame(2, (short) frameHigh, frameMid, frameLow);
            // Read as a Transport, so a value of any other type would fail with
            // ClassCastException.
            RemoteSource part = (Transport) ReflectionLookup.resolveField(-4456064146948788194L, _invokationContext).get(this);
            boolean addPart = true;
            // With no token, the transport goes in here and part becomes the delegate, so a set
            // delegate is added after it and a null delegate adds nothing more; with a token, only
            // the transport is added below.
            if (token == null) {
                // The channel is added first, then the delegate if one is set.
                Object[] addArgs = ReflectionLookup.pack(addKey, part);
                Method addMethod = ReflectionLookup.resolveMethod(-4423261296192745770L, _invokationContext);
                try {
                    addMethod.invoke(frame, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if ((RemoteSource) ReflectionLookup.resolveField(-4452066021444237467L, _invokationContext).get(this) == null) {
                    addPart = false;
                } else {
                    part = (RemoteSource) ReflectionLookup.resolveField(-4452066021444237467L, _invokationContext).get(this);
                }
            }
            if (addPart) {
                Object[] addArgs = ReflectionLookup.pack(addKey, part);
                Method addMethod = ReflectionLookup.resolveMethod(-4423261296192745770L, _invokationContext);
                try {
                    addMethod.invoke(frame, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Session session = new Session((short) sessionHigh, sessionMid, sessionLow, frame);
            // Runs after the session is built, so only later calls see the new token2.
            if (_invokationContext > 0L && ApplicationContext.getFlags() != null) {
                ServerProxy.setToken2("vSBRq");
            }
            return session;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
