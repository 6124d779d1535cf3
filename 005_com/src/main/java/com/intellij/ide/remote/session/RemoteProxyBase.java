package com.intellij.ide.remote.session;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.ClientState;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.J.view.ActionState;
import com.intellij.net.session.RecordAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for proxies whose bindings to the owner and session are set up through reflective calls.
 */
public abstract class RemoteProxyBase extends FallbackException {

    //* State.
    @NotNull
    
    protected final ApplicationContext owner;
    protected final ActionContext session;
    private boolean closed;

    //* Lifecycle.
    protected RemoteProxyBase(@NotNull ApplicationContext owner, @NotNull ChangeEvent link,
                              @NotNull ActionContext session, @NotNull long key, @NotNull ConnectionOptions operation) {
        long superKey = key ^ 0x1a7a4eaccaffL;
        long argsKey = key ^ 0x22ea67fae727L;
        long valueKey = key ^ 0x681c9cdf3b6dL;
        int valueTag = (int) (valueKey >>> 48);
        int valueInstance = (int) (valueKey << 16 >>> 32);
        int valueStamp = (int) (valueKey << 48 >>> 48);
        long mergeKey = key ^ 0x76584e7578cfL;
        long listenKey = key ^ 0x4fe0b45efa5fL;
        long mapKey = key ^ 0x2f6d90fb8804L;
        int mapTag = (int) (mapKey >>> 48);
        int mapInstance = (int) (mapKey << 16 >>> 32);
        int mapStamp = (int) (mapKey << 48 >>> 48);
        if (owner == null) {
            fail2(0);
        }
        if (link == null) {
            fail2(1);
        }
        if (session == null) {
            fail2(2);
        }
        if (operation == null) {
            fail2(3);
        }
        super(operation, superKey);
        
        {
            this.owner = owner;
            this.session = session;
            try {
                
                Object[] arg1 = ReflectionLookup.pack(argsKey, ReflectionLookup.resolveField(365708928781235766L, key).get(null), null);
                
                {
                    Method mdc = ReflectionLookup.resolveMethod(369104318551105248L, key);
                    try {
                        mdc.invoke(this, arg1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg2 = ReflectionLookup.pack(argsKey, ReflectionLookup.resolveField(425676978978402279L, key).get(null), null);
                {
                    Method mdc = ReflectionLookup.resolveMethod(369104318551105248L, key);
                    try {
                        mdc.invoke(this, arg2);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg3 = ReflectionLookup.pack((short) valueTag, ReflectionLookup.resolveField(366153305484717923L, key).get(null), valueInstance, null, valueStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(384186068072525453L, key);
                    try {
                        mdc.invoke(this, arg3);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg4 = ReflectionLookup.pack(ReflectionLookup.resolveField(368084415609361374L, key).get(null), mergeKey, ReflectionLookup.resolveField(425676978978402279L, key).get(null), ReflectionLookup.resolveField(365708928781235766L, key).get(null), (BiFunction<ActionGroupHolder, ActionGroupHolder, ActionGroupHolder>) (old, current) -> {
                    try {
                        long layer = 55743303663058L;
                        int flag = LinkCounter.getState();
                        ActionGroupHolder result = current;
                        if (flag != 0) {
                            return result;
                        }
                        if (result != null) {
                            ReflectionLookup.resolveField(4172580247935140851L, layer).setBoolean(this, true);
                            return current;
                        }
                        ReflectionLookup.resolveField(4172580247935140851L, layer).setBoolean(this, false);
                        result = old;
                        return result;
                    } catch (Throwable xc) {
                        throw rethrow(xc);
                    }
                });
                {
                    Method mdc = ReflectionLookup.resolveMethod(428334370729550210L, key);
                    try {
                        mdc.invoke(this, arg4);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg5 = ReflectionLookup.pack(listenKey, ReflectionLookup.resolveField(368084415609361374L, key).get(null), (Consumer<ActionGroupHolder>) current -> {
                    try {
                        long layer = 113536046305838L;
                        long counterKey = layer ^ 0x3fffe25c726dL;
                        LinkCounter c;
                        if (current != null) {
                            return;
                        }
                        if (ReflectionLookup.resolveField(-7630313481696580593L, layer).getBoolean(this)) {
                            c = (LinkCounter) ReflectionLookup.resolveField(-8045294527573449860L, layer).get(null);
                        } else {
                            c = (LinkCounter) ReflectionLookup.resolveField(-8024759362256422227L, layer).get(null);
                        }
                        Object[] callArgs = ReflectionLookup.pack(counterKey, c, null);
                        {
                            Method mdc = ReflectionLookup.resolveMethod(-8046437775602644054L, layer);
                            try {
                                mdc.invoke(this, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (Throwable xc) {
                        throw rethrow(xc);
                    }
                });
                {
                    Method mdc = ReflectionLookup.resolveMethod(372875576818700640L, key);
                    try {
                        mdc.invoke(this, arg5);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg6 = ReflectionLookup.pack(ReflectionLookup.resolveField(363549289716933437L, key).get(null), ReflectionLookup.resolveField(368825226983424631L, key).get(null), (short) mapTag, (Function<ChangeEvent, LinkState>) this::createHandler, mapInstance, mapStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(429965972055363158L, key);
                    try {
                        mdc.invoke(this, arg6);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg7 = ReflectionLookup.pack((short) valueTag, ReflectionLookup.resolveField(368756538738701244L, key).get(null), valueInstance, null, valueStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(384186068072525453L, key);
                    try {
                        mdc.invoke(this, arg7);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg8 = ReflectionLookup.pack(listenKey, ReflectionLookup.resolveField(363549289716933437L, key).get(null), (Consumer<LinkState>) current -> {
                    try {
                        long layer = 103833361981030L;
                        long checkKey = layer ^ 0x5b0f0b027633L;
                        long readKey = layer ^ 0x43eb9c70c542L;
                        long resetKey = layer ^ 0x4c242464226fL;
                        int resetTag = (int) (resetKey >>> 48);
                        int resetInstance = (int) (resetKey << 16 >>> 32);
                        int resetStamp = (int) (resetKey << 48 >>> 48);
                        int flag = LinkCounter.getState();
                        Object value = current;
                        if (flag == 0) {
                            Object[] checkArgs = ReflectionLookup.pack(checkKey);
                            Method check = ReflectionLookup.resolveMethod(2024261266773087836L, layer);
                            boolean done;
                            try {
                                done = (Boolean) check.invoke(value, checkArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (done) {
                                return;
                            }
                            Object[] readArgs = ReflectionLookup.pack(readKey);
                            Method reader = ReflectionLookup.resolveMethod(2023888652243224863L, layer);
                            try {
                                value = reader.invoke(current, readArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (value != null) {
                            Object[] resetArgs = ReflectionLookup.pack((short) resetTag, ReflectionLookup.resolveField(2025549075438660286L, layer).get(null), resetInstance, null, resetStamp);
                            Method mdc = ReflectionLookup.resolveMethod(2042033925482018703L, layer);
                            try {
                                mdc.invoke(this, resetArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (Throwable xc) {
                        throw rethrow(xc);
                    }
                });
                {
                    Method mdc = ReflectionLookup.resolveMethod(372875576818700640L, key);
                    try {
                        mdc.invoke(this, arg8);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg9 = ReflectionLookup.pack(ReflectionLookup.resolveField(329368438274652830L, key).get(null), ReflectionLookup.resolveField(368756538738701244L, key).get(null), (short) mapTag, (Function<RecordAccess, Runnable>) handle -> {
                    
                    long layer = 75899412155897L;
                    return handle != null ? (() -> {
                        try {
                            long layer1 = 92572844974441L;
                            Object[] arg10 = ReflectionLookup.pack(layer1 ^ 0x2da82092cceL);
                            {
                                Method mdc = ReflectionLookup.resolveMethod(7304571100711621710L, layer1);
                                try {
                                    mdc.invoke(this, arg10);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                        } catch (Throwable xc) {
                            throw rethrow(xc);
                        }
                    }) : null;
                    
                }, mapInstance, mapStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(429965972055363158L, key);
                    try {
                        mdc.invoke(this, arg9);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg10 = ReflectionLookup.pack((short) valueTag, ReflectionLookup.resolveField(368825226983424631L, key).get(null), valueInstance, link, valueStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(384186068072525453L, key);
                    try {
                        mdc.invoke(this, arg10);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] arg11 = ReflectionLookup.pack(ReflectionLookup.resolveField(431706384749799176L, key).get(null), ReflectionLookup.resolveField(368825226983424631L, key).get(null), (short) mapTag, (Function<ChangeEvent, String>) event -> {
                    try {
                        long layer = 68989357184970L;
                        Object[] callArgs = ReflectionLookup.pack(event, layer ^ 0x10c7ea6b8b86L, session);
                        Method mdc = ReflectionLookup.resolveMethod(-3171616728726442072L, layer);
                        try {
                            return (String) mdc.invoke(null, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable xc) {
                        throw rethrow(xc);
                    }
                }, mapInstance, mapStamp);
                {
                    Method mdc = ReflectionLookup.resolveMethod(429965972055363158L, key);
                    try {
                        mdc.invoke(this, arg11);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (Throwable xc) {
                throw rethrow(xc);
            }
        }
    }

    protected final LinkState<RecordAccess> createHandler(@NotNull ChangeEvent link) {
        try {
            long layer = 84459951251104L;
            long c = layer ^ 0x6dde26b66b5fL;
            int tag = (int) (c >>> 48);
            int instance = (int) (c << 16 >>> 32);
            int stamp = (int) (c << 48 >>> 48);
            int flag = LinkCounter.getState();
            ChangeEvent target = link;
            if (flag == 0) {
                if (target == null) {
                    Object[] arg = ReflectionLookup.pack(4);
                    Method mdc = ReflectionLookup.resolveMethod(6527358121988478526L, layer);
                    try {
                        mdc.invoke(null, arg);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                target = link;
            }
            ActionContext context = (ActionContext) ReflectionLookup.resolveField(6688007520051447490L, layer).get(this);
            Object[] resolveArgs = ReflectionLookup.pack((short) tag, instance, target, context, stamp);
            Method resolver = ReflectionLookup.resolveMethod(6728435542047426685L, layer);
            Object resolved;
            try {
                resolved = resolver.invoke(null, resolveArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = ReflectionLookup.pack(resolved);
            Method wrapper = ReflectionLookup.resolveMethod(6688204636279843585L, layer);
            try {
                return (LinkState) wrapper.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    @Nullable
    public static RecordAccess resolve(@NotNull short tag, @NotNull int instance, @NotNull ChangeEvent changeEvent, @NotNull ActionContext actionContext, int stamp) {
        try {
            long layer = ((long) tag << 48) | ((long) instance << 32 >>> 16) | ((long) stamp << 48 >>> 48);
            long c = layer ^ 0x5c473f89d50eL;
            int lookupTag = (int) (c >>> 48);
            int lookupInstance = (int) (c << 16 >>> 32);
            int lookupStamp = (int) (c << 48 >>> 48);
            int mode = LinkCounter.computeCode();
            if (changeEvent == null) {
                Object[] arg12 = ReflectionLookup.pack(5);
                Method mdc = ReflectionLookup.resolveMethod(3587882907686157665L, layer);
                try {
                    mdc.invoke(null, arg12);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object result = actionContext;
            if (mode != 0) {
                if (result == null) {
                    Object[] arg12 = ReflectionLookup.pack(6);
                    Method mdc = ReflectionLookup.resolveMethod(3587882907686157665L, layer);
                    try {
                        mdc.invoke(null, arg12);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] queryArgs = ReflectionLookup.pack((short) lookupTag, lookupInstance, changeEvent, lookupStamp);
                Method query = ReflectionLookup.resolveMethod(4027706150508489127L, layer);
                Object found;
                try {
                    found = query.invoke(actionContext, queryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] convertArgs = ReflectionLookup.pack(found);
                Method convert = ReflectionLookup.resolveMethod(4010565440656521401L, layer);
                Object converted;
                try {
                    converted = convert.invoke(null, convertArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] mapArgs = ReflectionLookup.pack((Function<ClientState, RecordAccess>) instance1 -> {
                    try {
                        long layer1 = 27131736772959L;
                        long c1 = layer1 ^ 0x32a5507112e3L;
                        Object[] callArgs = ReflectionLookup.pack((short) (int) (c1 >>> 48), (int) (c1 << 16 >>> 32), (int) (c1 << 48 >>> 48));
                        Method mdc = ReflectionLookup.resolveMethod(5775070625913234709L, layer1);
                        try {
                            return (RecordAccess) mdc.invoke(instance1, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable xc) {
                        throw rethrow(xc);
                    }
                });
                Method mapper = ReflectionLookup.resolveMethod(4010634384688442757L, layer);
                Object mapped;
                try {
                    mapped = mapper.invoke(converted, mapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] pickArgs = ReflectionLookup.pack(null);
                Method pick = ReflectionLookup.resolveMethod(3957321689378942089L, layer);
                try {
                    result = pick.invoke(mapped, pickArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (RecordAccess) result;
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    protected static String describe(ChangeEvent changeEvent, @NotNull long layer, @NotNull ActionContext instance) {
        try {
            int mode = LinkCounter.computeCode();
            Object result = instance;
            if (layer >= 0L) {
                if (mode != 0) {
                    if (result == null) {
                        Object[] arg = ReflectionLookup.pack(7);
                        Method mdc = ReflectionLookup.resolveMethod(6375327996933133522L, layer);
                        try {
                            mdc.invoke(null, arg);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    result = instance;
                }
                Object[] describeArgs = ReflectionLookup.pack(changeEvent);
                Method describer = ReflectionLookup.resolveMethod(6808980939165169705L, layer);
                try {
                    result = describer.invoke(result, describeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (String) result;
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    private void initState(long parameter) {
        try {
            long c = parameter ^ 0x55fc77303a70L;
            long packed = parameter ^ 0x44a0fb4f71aeL;
            int tag = (int) (packed >>> 48);
            int instance = (int) (packed << 16 >>> 32);
            int stamp = (int) (packed << 48 >>> 48);
            short shortTag = (short) tag;
            Object current = ReflectionLookup.resolveField(5749050101242538494L, parameter).get(null);
            Object[] readArgs = ReflectionLookup.pack(c, ReflectionLookup.resolveField(5754820366905063807L, parameter).get(null));
            Method reader = ReflectionLookup.resolveMethod(5757875957236390135L, parameter);
            Object value;
            try {
                value = reader.invoke(this, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = ReflectionLookup.pack((RecordAccess) value);
            Method wrapper = ReflectionLookup.resolveMethod(5752887372495960070L, parameter);
            Object wrapped;
            try {
                wrapped = wrapper.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] storeArgs = ReflectionLookup.pack(shortTag, current, instance, wrapped, stamp);
            Method store = ReflectionLookup.resolveMethod(5735276460764931150L, parameter);
            try {
                store.invoke(this, storeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearArgs = ReflectionLookup.pack((short) tag, ReflectionLookup.resolveField(5754820366905063807L, parameter).get(null), instance, null, stamp);
            Method clear = ReflectionLookup.resolveMethod(5735276460764931150L, parameter);
            try {
                clear.invoke(this, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    boolean isCurrentLink(short parameter, int parameter1, int parameter2) {
        try {
            long c = ((long) parameter << 48) | ((long) parameter1 << 32 >>> 16) | ((long) parameter2 << 48 >>> 48);
            long readKey = c ^ 0x15defe83cf37L;
            long packed = c ^ 0xb894518a5ccL;
            int tag = (int) (packed >>> 48);
            int instance = (int) (packed << 16 >>> 32);
            int stamp = (int) (packed << 48 >>> 48);
            Object[] readArgs = ReflectionLookup.pack(readKey, ReflectionLookup.resolveField(-5000622828950684173L, c).get(null));
            Method reader = ReflectionLookup.resolveMethod(-4994679385934680656L, c);
            Object value;
            try {
                value = reader.invoke(this, readArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ChangeEvent link = (ChangeEvent) value;
            Object holder = ReflectionLookup.resolveField(-5003277639874895742L, c).get(this);
            Object[] getArgs = ReflectionLookup.pack((short) tag, instance, stamp);
            Method getter = ReflectionLookup.resolveMethod(-4973894971923460722L, c);
            ChangeEvent other;
            try {
                other = (ChangeEvent) getter.invoke(holder, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return link.equals(other);
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    public boolean canProceed(long parameter) {
        try {
            long c = parameter ^ 0x708eaa74b6b9L;
            int tag = (int) (c >>> 48);
            int instance = (int) (c << 16 >>> 32);
            int stamp = (int) (c << 48 >>> 48);
            int flag = LinkCounter.getState();
            Object[] checkArgs = ReflectionLookup.pack((short) tag, instance, stamp);
            Method check = ReflectionLookup.resolveMethod(876019522885359229L, parameter);
            boolean result;
            try {
                result = (Boolean) check.invoke(this, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (parameter >= 0 && flag == 0) {
                if (!result) {
                    return false;
                }
                Object target = ReflectionLookup.resolveField(876189791248786917L, parameter).get(this);
                Object[] none = ReflectionLookup.packEmpty();
                Method mdc = ReflectionLookup.resolveMethod(881337199489405211L, parameter);
                try {
                    result = (Boolean) mdc.invoke(target, none);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    void applyActionState(@NotNull long parameter, @NotNull ActionState elimination) {
        try {
            long c = parameter ^ 0x76a7dd603608L;
            int checkTag = (int) (c >>> 48);
            int checkInstance = (int) (c << 16 >>> 32);
            int checkStamp = (int) (c << 48 >>> 48);
            long parameter1 = parameter ^ 0x7225af9cb2e1L;
            int applyTag = (int) (parameter1 >>> 48);
            int applyInstance = (int) (parameter1 << 16 >>> 32);
            int applyStamp = (int) (parameter1 << 48 >>> 48);
            int mode = LinkCounter.computeCode();
            if (elimination == null) {
                Object[] arg13 = ReflectionLookup.pack(8);
                Method mdc = ReflectionLookup.resolveMethod(-8440316218726513034L, parameter);
                try {
                    mdc.invoke(null, arg13);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            int tag = mode;
            if (parameter >= 0) {
                if (mode != 0) {
                    Object[] checkArgs = ReflectionLookup.pack((short) checkTag, checkInstance, checkStamp);
                    Method check = ReflectionLookup.resolveMethod(-8315552340740991284L, parameter);
                    boolean allowed;
                    try {
                        allowed = (Boolean) check.invoke(this, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!allowed) {
                        return;
                    }
                }
                tag = (short) applyTag;
            }
            Object[] applyArgs = ReflectionLookup.pack((short) tag, ReflectionLookup.resolveField(-8318760273280765374L, parameter).get(null), applyInstance, elimination, applyStamp);
            Method apply = ReflectionLookup.resolveMethod(-8297604099669596415L, parameter);
            try {
                apply.invoke(this, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable xc) {
            throw rethrow(xc);
        }
    }

    private static void fail2(int n) {
        long op = 11150403391669L;
        int flag = LinkCounter.getState();
        String pattern = decode2(668325930 - (char) -20110, -668325930 - -(char) -31550, (int) op);

        Object[] args = new Object[3];
        if (flag == 0) {
            switch (n) {
                case 1:
                    args[0] = decode2(668325930 - (char) -20112, -668325930 - -28228, (int) op);
                    break;
                case 2:
                    args[0] = decode2(668325930 - (char) -20113, 668325930 - (char) -31849, (int) op);
                    break;
                case 3:
                    args[0] = decode2(668325930 - (char) -20114, 668325930 - 26241, (int) op);
                    break;
                case 4:
                case 5:
                    args[0] = decode2(668325930 - (char) -20115, 668325930 - (char) -13633, (int) op);
                    break;
                case 6:
                case 7:
                    args[0] = decode2(668325930 - (char) -20116, 668325930 - (char) -11154, (int) op);
                    break;
                case 8:
                    args[0] = decode2(668325930 - (char) -20117, 668325930 - (char) -18472, (int) op);
                    break;
                default:
                    args[0] = decode2(668325930 - (char) -20111, 668325930 - (char) -16399, (int) op);
            }
        }
        args[1] = decode2(668325930 - (char) -20102, 668325930 - (char) -32425, (int) op);
        if (flag == 0) {
            switch (n) {
                case 4:
                    args[2] = decode2(668325930 - (char) -20104, 668325930 - (char) -30062, (int) op);
                    break;
                case 5:
                case 6:
                    args[2] = decode2(668325930 - (char) -20105, 668325930 - (char) -18513, (int) op);
                    break;
                case 7:
                    args[2] = decode2(668325930 - (char) -20106, -668325930 - -(char) -29034, (int) op);
                    break;
                case 8:
                    args[2] = decode2(668325930 - (char) -20107, 668325930 - 27114, (int) op);
                    break;
                default:
                    args[2] = decode2(668325930 - (char) -20103, -668325930 - -(char) -13161, (int) op);
            }
        }

        throw new IllegalArgumentException(String.format(pattern, args));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes one entry of the string table on first use and caches it.
    private static String decode2(int alpha, int omega, int key) {
        int seed = (alpha ^ key ^ 0x760d) & 0xffff;
        if (stringCache[seed] == null) {
            char[] chars = strings[seed].toCharArray();
            int mixed = omega ^ key;
            switch (chars[0] & 0xff) {

      case 0: key = 78; break;
      case 1: key = 124; break;
      case 2: key = 238; break;
      case 3: key = 170; break;
      case 4: key = 207; break;
      case 5: key = 190; break;
      case 6: key = 49; break;
      case 7: key = 223; break;
      case 8: key = 8; break;
      case 9: key = 191; break;
      case 10: key = 242; break;
      case 11: key = 10; break;
      case 12: key = 168; break;
      case 13: key = 90; break;
      case 14: key = 136; break;
      case 15: key = 40; break;
      case 16: key = 30; break;
      case 17: key = 5; break;
      case 18: key = 31; break;
      case 19: key = 248; break;
      case 20: key = 21; break;
      case 21: key = 192; break;
      case 22: key = 209; break;
      case 23: key = 61; break;
      case 24: key = 107; break;
      case 25: key = 20; break;
      case 26: key = 122; break;
      case 27: key = 211; break;
      case 28: key = 172; break;
      case 29: key = 84; break;
      case 30: key = 100; break;
      case 31: key = 99; break;
      case 32: key = 9; break;
      case 33: key = 175; break;
      case 34: key = 244; break;
      case 35: key = 106; break;
      case 36: key = 147; break;
      case 37: key = 155; break;
      case 38: key = 142; break;
      case 39: key = 67; break;
      case 40: key = 87; break;
      case 41: key = 123; break;
      case 42: key = 83; break;
      case 43: key = 18; break;
      case 44: key = 173; break;
      case 45: key = 120; break;
      case 46: key = 48; break;
      case 47: key = 151; break;
      case 48: key = 198; break;
      case 49: key = 109; break;
      case 50: key = 214; break;
      case 51: key = 176; break;
      case 52: key = 35; break;
      case 53: key = 224; break;
      case 54: key = 133; break;
      case 55: key = 102; break;
      case 56: key = 215; break;
      case 57: key = 6; break;
      case 58: key = 23; break;
      case 59: key = 50; break;
      case 60: key = 189; break;
      case 61: key = 58; break;
      case 62: key = 12; break;
      case 63: key = 98; break;
      case 64: key = 2; break;
      case 65: key = 60; break;
      case 66: key = 252; break;
      case 67: key = 28; break;
      case 68: key = 39; break;
      case 69: key = 0; break;
      case 70: key = 33; break;
      case 71: key = 149; break;
      case 72: key = 59; break;
      case 73: key = 1; break;
      case 74: key = 15; break;
      case 75: key = 72; break;
      case 76: key = 230; break;
      case 77: key = 77; break;
      case 78: key = 221; break;
      case 79: key = 161; break;
      case 80: key = 94; break;
      case 81: key = 251; break;
      case 82: key = 203; break;
      case 83: key = 179; break;
      case 84: key = 37; break;
      case 85: key = 104; break;
      case 86: key = 97; break;
      case 87: key = 169; break;
      case 88: key = 187; break;
      case 89: key = 201; break;
      case 90: key = 41; break;
      case 91: key = 245; break;
      case 92: key = 96; break;
      case 93: key = 129; break;
      case 94: key = 118; break;
      case 95: key = 105; break;
      case 96: key = 42; break;
      case 97: key = 227; break;
      case 98: key = 237; break;
      case 99: key = 166; break;
      case 100: key = 101; break;
      case 101: key = 32; break;
      case 102: key = 152; break;
      case 103: key = 91; break;
      case 104: key = 138; break;
      case 105: key = 160; break;
      case 106: key = 71; break;
      case 107: key = 68; break;
      case 108: key = 121; break;
      case 109: key = 88; break;
      case 110: key = 108; break;
      case 111: key = 110; break;
      case 112: key = 235; break;
      case 113: key = 171; break;
      case 114: key = 156; break;
      case 115: key = 74; break;
      case 116: key = 19; break;
      case 117: key = 79; break;
      case 118: key = 95; break;
      case 119: key = 212; break;
      case 120: key = 7; break;
      case 121: key = 57; break;
      case 122: key = 53; break;
      case 123: key = 154; break;
      case 124: key = 234; break;
      case 125: key = 219; break;
      case 126: key = 111; break;
      case 127: key = 220; break;
      case 128: key = 177; break;
      case 129: key = 81; break;
      case 130: key = 4; break;
      case 131: key = 185; break;
      case 132: key = 174; break;
      case 133: key = 204; break;
      case 134: key = 27; break;
      case 135: key = 29; break;
      case 136: key = 132; break;
      case 137: key = 51; break;
      case 138: key = 178; break;
      case 139: key = 66; break;
      case 140: key = 62; break;
      case 141: key = 36; break;
      case 142: key = 86; break;
      case 143: key = 126; break;
      case 144: key = 246; break;
      case 145: key = 213; break;
      case 146: key = 34; break;
      case 147: key = 150; break;
      case 148: key = 181; break;
      case 149: key = 128; break;
      case 150: key = 196; break;
      case 151: key = 247; break;
      case 152: key = 92; break;
      case 153: key = 167; break;
      case 154: key = 45; break;
      case 155: key = 253; break;
      case 156: key = 130; break;
      case 157: key = 70; break;
      case 158: key = 54; break;
      case 159: key = 202; break;
      case 160: key = 232; break;
      case 161: key = 250; break;
      case 162: key = 64; break;
      case 163: key = 197; break;
      case 164: key = 24; break;
      case 165: key = 22; break;
      case 166: key = 146; break;
      case 167: key = 157; break;
      case 168: key = 125; break;
      case 169: key = 158; break;
      case 170: key = 13; break;
      case 171: key = 180; break;
      case 172: key = 143; break;
      case 173: key = 243; break;
      case 174: key = 145; break;
      case 175: key = 44; break;
      case 176: key = 226; break;
      case 177: key = 199; break;
      case 178: key = 165; break;
      case 179: key = 69; break;
      case 180: key = 249; break;
      case 181: key = 162; break;
      case 182: key = 127; break;
      case 183: key = 38; break;
      case 184: key = 184; break;
      case 185: key = 240; break;
      case 186: key = 225; break;
      case 187: key = 89; break;
      case 188: key = 200; break;
      case 189: key = 236; break;
      case 190: key = 206; break;
      case 191: key = 222; break;
      case 192: key = 159; break;
      case 193: key = 233; break;
      case 194: key = 103; break;
      case 195: key = 217; break;
      case 196: key = 228; break;
      case 197: key = 205; break;
      case 198: key = 208; break;
      case 199: key = 241; break;
      case 200: key = 114; break;
      case 201: key = 65; break;
      case 202: key = 26; break;
      case 203: key = 93; break;
      case 204: key = 14; break;
      case 205: key = 75; break;
      case 206: key = 193; break;
      case 207: key = 164; break;
      case 208: key = 3; break;
      case 209: key = 183; break;
      case 210: key = 43; break;
      case 211: key = 52; break;
      case 212: key = 63; break;
      case 213: key = 134; break;
      case 214: key = 144; break;
      case 215: key = 148; break;
      case 216: key = 56; break;
      case 217: key = 55; break;
      case 218: key = 46; break;
      case 219: key = 186; break;
      case 220: key = 254; break;
      case 221: key = 139; break;
      case 222: key = 73; break;
      case 223: key = 16; break;
      case 224: key = 255; break;
      case 225: key = 47; break;
      case 226: key = 195; break;
      case 227: key = 153; break;
      case 228: key = 194; break;
      case 229: key = 188; break;
      case 230: key = 115; break;
      case 231: key = 112; break;
      case 232: key = 82; break;
      case 233: key = 239; break;
      case 234: key = 218; break;
      case 235: key = 85; break;
      case 236: key = 25; break;
      case 237: key = 11; break;
      case 238: key = 116; break;
      case 239: key = 113; break;
      case 240: key = 137; break;
      case 241: key = 135; break;
      case 242: key = 17; break;
      case 243: key = 216; break;
      case 244: key = 76; break;
      case 245: key = 163; break;
      case 246: key = 140; break;
      case 247: key = 231; break;
      case 248: key = 141; break;
      case 249: key = 119; break;
      case 250: key = 117; break;
      case 251: key = 80; break;
      case 252: key = 210; break;
      case 253: key = 182; break;
      case 254: key = 131; break;
      default: key = 229;
  }
            
            int len = key;
            int yak = (mixed & 0xff) - len;
            if (yak < 0) {
                yak += 256;
            }
            int kly = ((mixed & 0xffff) >>> 8) - len;
            if (kly < 0) {
                kly += 256;
            }
            for (int identity = 0; identity < chars.length; identity++) {
                if (identity % 2 == 0) {
                    chars[identity] = (char) (chars[identity] ^ yak);
                    yak = ((yak >>> 3 | yak << 5) ^ chars[identity]) & 0xff;
                } else {
                    chars[identity] = (char) (chars[identity] ^ kly);
                    kly = ((kly >>> 3 | kly << 5) ^ chars[identity]) & 0xff;
                }
            }
            stringCache[seed] = new String(chars).intern();
        }
        return stringCache[seed];
    }

    private static final String[] strings;
    private static final String[] stringCache;

    static {
        // Unpacks the string table: chunks of the first source are masked with 73, those of the second with 105.
        String[] decoded = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '>';
        int pos = -1;
        int xorKey = 73;
        boolean secondSource = false;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 68;
                        break;
                    case 2:
                        mask = 66;
                        break;
                    case 3:
                        mask = 103;
                        break;
                    case 4:
                        mask = 15;
                        break;
                    case 5:
                        mask = 1;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondSource) {
                strings = decoded;
                stringCache = new String[14];
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0007';
            pos = -1;
            xorKey = 105;
            secondSource = true;
        }
    }
}
