package com.intellij.ide.J.a.J;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class c extends Y implements H {
  @NotNull
  private static final Jo<@NotNull Boolean> K;
  @NotNull
  private static final Jo<@NotNull Boolean> N;
  @Nullable
  private JB Y;
  private static final String[] b;
  private static final String[] c;

  c(
    @NotNull com.intellij.ide.J.j context,
    @NotNull com.intellij.ide.J.G change,
    @NotNull com.intellij.ide.J.a.r model,
    @NotNull long seed,
    @NotNull com.intellij.ide.J.v.t info,
    @NotNull com.intellij.ide.J.a.V options
  ) {
    long superSeed = seed ^ 0x16d24df45f8fL;
    int superHigh = (int) (superSeed >>> 48);
    int superMiddle = (int) (superSeed << 16 >>> 32);
    int superLow = (int) (superSeed << 48 >>> 48);
    long initSeed = seed ^ 0x57fe1b0da85aL;
    int initHigh = (int) (initSeed >>> 48);
    int initMiddle = (int) (initSeed << 16 >>> 32);
    int initLow = (int) (initSeed << 48 >>> 48);
    if (context == null) {
      J(0);
    }
    if (change == null) {
      J(1);
    }
    if (model == null) {
      J(2);
    }
    if (info == null) {
      J(3);
    }
    if (options == null) {
      J(4);
    }
    super(context, (short) superHigh, superMiddle, superLow, change, model, info, options);
    try {
      Object[] initArgs = ReflectionLookup.pack((short) initHigh, initMiddle, initLow);
      Method init = ReflectionLookup.resolveMethod(-9218438177651543444L, seed);
      try {
        init.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void e(short seedHigh, int seedMiddle, int seedLow) {
    try {
      long seed = (long) seedHigh << 48 | (long) seedMiddle << 32 >>> 16 | (long) seedLow << 48 >>> 48;
      long setterSeed = seed ^ 0xe77f67417acL;
      int setterHigh = (int) (setterSeed >>> 48);
      int setterMiddle = (int) (setterSeed << 16 >>> 32);
      int setterLow = (int) (setterSeed << 48 >>> 48);
      long sourceSeed = seed ^ 0x7500b7acfce5L;
      long messageSeed = seed ^ 0x517775726f13L;
      int messageHigh = (int) (messageSeed >>> 48);
      int messageMiddle = (int) (messageSeed << 16 >>> 32);
      int messageLow = (int) (messageSeed << 48 >>> 48);
      long linkSeed = seed ^ 0x1c42207d5408L;
      int linkHigh = (int) (linkSeed >>> 48);
      int linkMiddle = (int) (linkSeed << 16 >>> 32);
      int linkLow = (int) (linkSeed << 48 >>> 48);
      long bindSeed = seed ^ 0x4906fa50a4c5L;
      int bindHigh = (int) (bindSeed >>> 48);
      int bindMiddle = (int) (bindSeed << 16 >>> 32);
      int bindLow = (int) (bindSeed << 48 >>> 48);
      long enabledSeed = seed ^ 0x103324de540eL;
      long subscribeSeed = seed ^ 0x298bdef5d69eL;
      long pairSeed = seed ^ 0xe9a49a145aL;
      Object[] firstResetArgs = ReflectionLookup.pack((short) setterHigh,
          ReflectionLookup.resolveField(2954941534208269188L, seed).get(null), setterMiddle, Boolean.valueOf(false),
          setterLow);
      Method firstReset = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        firstReset.invoke(this, firstResetArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] secondResetArgs = ReflectionLookup.pack((short) setterHigh,
          ReflectionLookup.resolveField(2903042599646349993L, seed).get(null), setterMiddle, Boolean.valueOf(false),
          setterLow);
      Method secondReset = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        secondReset.invoke(this, secondResetArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] thirdResetArgs = ReflectionLookup.pack((short) setterHigh,
          ReflectionLookup.resolveField(2903105157428890169L, seed).get(null), setterMiddle, Boolean.valueOf(false),
          setterLow);
      Method thirdReset = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        thirdReset.invoke(this, thirdResetArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      short modeHigh = (short) setterHigh;
      Object modeKey = ReflectionLookup.resolveField(2955286920976506706L, seed).get(null);
      Object[] modeSupplierArgs = ReflectionLookup.packEmpty();
      Method modeSupplier = ReflectionLookup.resolveMethod(3054053194436807279L, seed);
      Object mode;
      try {
        mode = modeSupplier.invoke(null, modeSupplierArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] modeArgs = ReflectionLookup.pack(modeHigh, modeKey, setterMiddle, mode, setterLow);
      Method modeSetter = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        modeSetter.invoke(this, modeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object sourceOwner = ReflectionLookup.resolveField(3014530528403698631L, seed).get(this);
      Object[] sourceArgs = ReflectionLookup.pack(sourceSeed);
      Method sourceQuery = ReflectionLookup.resolveMethod(2904029024923530597L, seed);
      Object sourceItems;
      try {
        sourceItems = sourceQuery.invoke(sourceOwner, sourceArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] streamArgs = ReflectionLookup.pack(sourceItems);
      Method streamFactory = ReflectionLookup.resolveMethod(3022576389617362659L, seed);
      Object stream;
      try {
        stream = streamFactory.invoke(null, streamArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] mapArgs = ReflectionLookup.pack((Function<com.intellij.ide.J.a.s, String>) com.intellij.ide.J.a.s::v);
      Method mapper = ReflectionLookup.resolveMethod(3022653721419477983L, seed);
      Object mapped;
      try {
        mapped = mapper.invoke(stream, mapArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] joinArgs = ReflectionLookup.pack("");
      Method joiner = ReflectionLookup.resolveMethod(2932131629886042835L, seed);
      Object joined;
      try {
        joined = joiner.invoke(mapped, joinArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String joinedText = (String) joined;
      Jo linkKey = (Jo) ReflectionLookup.resolveField(2958187485940602695L, seed).get(null);
      Object[] messageArgs = ReflectionLookup.pack((short) messageHigh, messageMiddle, messageLow,
          a(1152891720 + (char) -27501, 1152891720 + (char) -30197, (int) seed), new Object[0]);
      Method messageLookup = ReflectionLookup.resolveMethod(3080851314711419884L, seed);
      String linkText;
      try {
        linkText = (String) messageLookup.invoke(null, messageArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] linkArgs = ReflectionLookup.pack((short) setterHigh, linkKey, setterMiddle,
          new b(linkText, AllIcons.Ide.External_link_arrow, (short) linkHigh, linkMiddle, linkLow, joinedText), setterLow);
      Method linkSetter = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        linkSetter.invoke(this, linkArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      short captionHigh = (short) setterHigh;
      Object captionKey = ReflectionLookup.resolveField(2954587827303099742L, seed).get(null);
      Object[] captionPartsArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(2976637622555305276L,
          seed).get(null), ReflectionLookup.resolveField(2976716164170955195L, seed).get(null),
          ReflectionLookup.resolveField(2976807480066190376L, seed).get(null),
          ReflectionLookup.resolveField(2976877571640324623L, seed).get(null));
      Method captionFactory = ReflectionLookup.resolveMethod(2886307568368746137L, seed);
      Object caption;
      try {
        caption = captionFactory.invoke(null, captionPartsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] captionArgs = ReflectionLookup.pack(captionHigh, captionKey, setterMiddle, caption, setterLow);
      Method captionSetter = ReflectionLookup.resolveMethod(2996443354553041484L, seed);
      try {
        captionSetter.invoke(this, captionArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] bindArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(2955019634640620368L,
          seed).get(null), ReflectionLookup.resolveField(2955286920976506706L, seed).get(null), (short) bindHigh,
          (Function<Set, Boolean>) set -> {
            try {
              long checkSeed = 85897721706860L;
              int checkGuard = Jo.k();
              boolean checked;
              try {
                Object[] checkArgs = ReflectionLookup.packEmpty();
                Method check = ReflectionLookup.resolveMethod(8652022742417735224L, checkSeed);
                try {
                  checked = (Boolean) check.invoke(set, checkArgs);
                } catch (InvocationTargetException failure) {
                  throw failure.getTargetException();
                }
                if (checkGuard == 0) {
                  checked = !checked;
                }
              } catch (IllegalArgumentException ex) {
                throw c(ex);
              }
              return checked;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, bindMiddle, bindLow);
      Method binder = ReflectionLookup.resolveMethod(2969822333452591767L, seed);
      try {
        binder.invoke(this, bindArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] enabledArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(2954941534208269188L,
          seed).get(null), enabledSeed, ReflectionLookup.resolveField(3016034877082280511L, seed).get(null),
          ReflectionLookup.resolveField(2955286920976506706L, seed).get(null),
          (BiFunction<Jk, Set, Boolean>) (entry, set) -> {
            try {
              long entrySeed = 37160581926466L;
              long matchSeed = entrySeed ^ 0x24ac82e36617L;
              long kindSeed = entrySeed ^ 0x3c481591d566L;
              int entryGuard = Jo.k();
              boolean allowed;
              result: {
                rejected: {
                  Object kind;
                  try {
                    kind = entry;
                    if (entryGuard == 0) {
                      if (kind == null) {
                        break rejected;
                      }
                      kind = entry;
                    }
                  } catch (IllegalArgumentException ex) {
                    throw c(ex);
                  }
                  resolved: {
                    IllegalArgumentException error;
                    try {
                      if (entryGuard != 0) {
                        break resolved;
                      }
                      Object[] matchArgs = ReflectionLookup.pack(matchSeed);
                      Method match = ReflectionLookup.resolveMethod(879294043626309240L, entrySeed);
                      Object candidate = kind;
                      boolean matched;
                      try {
                        matched = (Boolean) match.invoke(candidate, matchArgs);
                      } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                      }
                      if (matched) {
                        break rejected;
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw c(ex);
                      } catch (IllegalArgumentException inner) {
                        error = inner;
                        throw c(error);
                      }
                    }
                    try {
                      Object[] kindArgs = ReflectionLookup.pack(kindSeed);
                      Method kindGetter = ReflectionLookup.resolveMethod(878821648638662971L, entrySeed);
                      try {
                        kind = (Object) kindGetter.invoke(entry, kindArgs);
                        break resolved;
                      } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                      }
                    } catch (IllegalArgumentException ex) {
                      error = ex;
                    }
                    throw c(error);
                  }
                  IllegalArgumentException error;
                  try {
                    if (kind != (com.intellij.ide.J.v.Y) ReflectionLookup.resolveField(866712988234698228L,
                        entrySeed).get(null)) {
                      break rejected;
                    }
                    Object[] setArgs = ReflectionLookup.packEmpty();
                    Method setCheck = ReflectionLookup.resolveMethod(1097830523991066902L, entrySeed);
                    try {
                      allowed = (Boolean) setCheck.invoke(set, setArgs);
                    } catch (InvocationTargetException failure) {
                      throw failure.getTargetException();
                    }
                    if (entryGuard != 0) {
                      break result;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw c(ex);
                    } catch (IllegalArgumentException inner) {
                      error = inner;
                      throw c(error);
                    }
                  }
                  try {
                    if (allowed) {
                      break rejected;
                    }
                    allowed = true;
                    break result;
                  } catch (IllegalArgumentException ex) {
                    error = ex;
                  }
                  throw c(error);
                }
                allowed = false;
              }
              return allowed;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
      Method enabledBinder = ReflectionLookup.resolveMethod(2968111557370170691L, seed);
      try {
        enabledBinder.invoke(this, enabledArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] subscribeArgs = ReflectionLookup.pack(subscribeSeed,
          ReflectionLookup.resolveField(2966972981672501394L, seed).get(null), (Consumer<JK>) owner -> {
            try {
              long ownerSeed = 90701024288743L;
              long listenSeed = ownerSeed ^ 0x67ca6018a2dcL;
              int ownerGuard = Jo.k();
              JK target;
              try {
                target = owner;
                if (ownerGuard == 0) {
                  if (target == null) {
                    return;
                  }
                  target = owner;
                }
              } catch (IllegalArgumentException ex) {
                throw c(ex);
              }
              Object[] listenArgs = ReflectionLookup.pack(listenSeed,
                  ReflectionLookup.resolveField(6729812222576675421L, ownerSeed).get(null),
                  (Consumer<JB>) binding -> {
                    try {
                      long bindingSeed = 121310357846316L;
                      long handlerSeed = bindingSeed ^ 0x5c13c15eebf9L;
                      long defaultSeed = bindingSeed ^ 0x32e25a9fca37L;
                      int defaultHigh = (int) (defaultSeed >>> 48);
                      int defaultMiddle = (int) (defaultSeed << 16 >>> 32);
                      int defaultLow = (int) (defaultSeed << 48 >>> 48);
                      int bindingGuard = Jo.k();
                      store: {
                        IllegalArgumentException error;
                        fallback: {
                          handled: {
                            IllegalArgumentException handlerError;
                            try {
                              if (bindingGuard != 0) {
                                break handled;
                              }
                              if (!(binding instanceof H)) {
                                break fallback;
                              }
                            } catch (IllegalArgumentException ex) {
                              try {
                                throw c(ex);
                              } catch (IllegalArgumentException inner) {
                                handlerError = inner;
                                throw c(handlerError);
                              }
                            }
                            try {
                              Object[] handlerArgs = ReflectionLookup.pack(handlerSeed);
                              Method handlerUpdate = ReflectionLookup.resolveMethod(8846036650350926698L,
                                  bindingSeed);
                              try {
                                handlerUpdate.invoke(this, handlerArgs);
                                break handled;
                              } catch (InvocationTargetException failure) {
                                throw failure.getTargetException();
                              }
                            } catch (IllegalArgumentException ex) {
                              handlerError = ex;
                            }
                            throw c(handlerError);
                          }
                          try {
                            if (bindingGuard == 0) {
                              break store;
                            }
                          } catch (IllegalArgumentException ex) {
                            error = ex;
                            throw c(error);
                          }
                        }
                        try {
                          Object[] defaultArgs = ReflectionLookup.pack((short) defaultHigh, defaultMiddle,
                              defaultLow);
                          Method defaultUpdate = ReflectionLookup.resolveMethod(8845926083654811759L, bindingSeed);
                          try {
                            defaultUpdate.invoke(this, defaultArgs);
                            break store;
                          } catch (InvocationTargetException failure) {
                            throw failure.getTargetException();
                          }
                        } catch (IllegalArgumentException ex) {
                          error = ex;
                        }
                        throw c(error);
                      }
                      ReflectionLookup.resolveField(8845474292976747756L, bindingSeed).set(this, binding);
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  });
              Method listen = ReflectionLookup.resolveMethod(6737411106977841662L, ownerSeed);
              JK listener = target;
              try {
                listen.invoke(listener, listenArgs);
                return;
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
      Method subscriber = ReflectionLookup.resolveMethod(3021315256717262241L, seed);
      try {
        subscriber.invoke(this, subscribeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] pairArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(2954941534208269188L,
          seed).get(null), ReflectionLookup.resolveField(2903042599646349993L, seed).get(null),
          (Consumer<Pair>) pair -> {
            try {
              long stateSeed = 1331094869776L;
              long querySeed = stateSeed ^ 0x222d5dca0c7L;
              long refreshSeed = stateSeed ^ 0x1a9a50ca7d77L;
              int stateGuard = Jo.k();
              boolean active;
              first: {
                IllegalArgumentException error;
                try {
                  active = (Boolean) pair.getFirst();
                  if (stateGuard != 0) {
                    break first;
                  }
                  if (!active) {
                    return;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw c(ex);
                  } catch (IllegalArgumentException inner) {
                    error = inner;
                    throw c(error);
                  }
                }
                try {
                  active = (Boolean) pair.getSecond();
                  break first;
                } catch (IllegalArgumentException ex) {
                  error = ex;
                }
                throw c(error);
              }
              c handler;
              refresh: {
                checked: {
                  IllegalArgumentException error;
                  IllegalArgumentException rethrown;
                  failed: {
                    try {
                      if (stateGuard != 0) {
                        break checked;
                      }
                      if (!active) {
                        return;
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw c(ex);
                      } catch (IllegalArgumentException inner) {
                        error = inner;
                        break failed;
                      }
                    }
                    try {
                      try {
                        handler = this;
                        if (stateGuard != 0) {
                          break refresh;
                        }
                      } catch (IllegalArgumentException ex) {
                        error = ex;
                        break failed;
                      }
                      Object[] queryArgs = ReflectionLookup.pack(querySeed,
                          ReflectionLookup.resolveField(-3099325590852815220L, stateSeed).get(null));
                      Method query = ReflectionLookup.resolveMethod(-3071663356718169536L, stateSeed);
                      c queried = handler;
                      Object queryResult;
                      try {
                        queryResult = query.invoke(queried, queryArgs);
                      } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                      }
                      active = (Boolean) queryResult;
                      break checked;
                    } catch (IllegalArgumentException ex) {
                      rethrown = ex;
                      throw c(rethrown);
                    }
                  }
                  try {
                    throw c(error);
                  } catch (IllegalArgumentException ex) {
                    rethrown = ex;
                  }
                  throw c(rethrown);
                }
                if (!active) {
                  return;
                }
                handler = this;
              }
              Object[] refreshArgs = ReflectionLookup.pack(refreshSeed);
              Method refreshCall = ReflectionLookup.resolveMethod(-3098976037696762714L, stateSeed);
              c refreshed = handler;
              try {
                refreshCall.invoke(refreshed, refreshArgs);
                return;
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, pairSeed);
      Method pairSubscriber = ReflectionLookup.resolveMethod(3025142352609430662L, seed);
      try {
        pairSubscriber.invoke(this, pairArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void C(long seed) {
    try {
      long setterSeed = seed ^ 0x200cb75baedcL;
      int setterHigh = (int) (setterSeed >>> 48);
      int setterMiddle = (int) (setterSeed << 16 >>> 32);
      int setterLow = (int) (setterSeed << 48 >>> 48);
      long lookupSeed = seed ^ 0x31503b24e502L;
      long kindSeed = seed ^ 0x2fc30f4f49f1L;
      int guard = Jo.k();
      boolean localActive = ReflectionLookup.resolveField(-7982581880205316331L, seed).get(this) instanceof z;
      int mode = guard;
      c owner = this;
      Jo key = (Jo) ReflectionLookup.resolveField(-7982128166988090551L, seed).get(null);
      if (mode == 0) {
        Boolean selected = true;
        Jo selectedKey = key;
        try {
          Object[] selectArgs = ReflectionLookup.pack((short) setterHigh, selectedKey, setterMiddle, selected,
              setterLow);
          Method select = ReflectionLookup.resolveMethod(-8005800203483776196L, seed);
          c selectTarget = owner;
          try {
            select.invoke(selectTarget, selectArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          if (!localActive) {
            short cardsHigh = (short) setterHigh;
            Object cardsKey = ReflectionLookup.resolveField(-8037966901109447134L, seed).get(null);
            Object[] cardsSupplierArgs = ReflectionLookup.packEmpty();
            Method cardsSupplier = ReflectionLookup.resolveMethod(-7849207591662898401L, seed);
            Object cards;
            try {
              cards = cardsSupplier.invoke(null, cardsSupplierArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            Object[] cardsArgs = ReflectionLookup.pack(cardsHigh, cardsKey, setterMiddle, cards, setterLow);
            Method cardsSetter = ReflectionLookup.resolveMethod(-8005800203483776196L, seed);
            try {
              cardsSetter.invoke(this, cardsArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          }
        } catch (IllegalArgumentException ex) {
          throw c(ex);
        }
        owner = this;
        key = (Jo) ReflectionLookup.resolveField(-8022259182558110897L, seed).get(null);
      }
      Object[] lookupArgs = ReflectionLookup.pack(lookupSeed, key);
      Method lookup = ReflectionLookup.resolveMethod(-8026979134582126715L, seed);
      c lookupTarget = owner;
      Object found;
      try {
        found = lookup.invoke(lookupTarget, lookupArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Jk entry = (Jk) found;
      boolean matched;
      result: {
        mismatch: {
          Object kind;
          resolved: {
            IllegalArgumentException error;
            try {
              kind = entry;
              if (seed < 0L || mode != 0) {
                break resolved;
              }
              if (kind == null) {
                break mismatch;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw c(ex);
              } catch (IllegalArgumentException inner) {
                error = inner;
                throw c(error);
              }
            }
            try {
              Object[] kindArgs = ReflectionLookup.pack(kindSeed);
              Method kindGetter = ReflectionLookup.resolveMethod(-8023971800510020180L, seed);
              try {
                kind = (Object) kindGetter.invoke(entry, kindArgs);
                break resolved;
              } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
              }
            } catch (IllegalArgumentException ex) {
              error = ex;
            }
            throw c(error);
          }
          try {
            if (kind == (com.intellij.ide.J.v.Y) ReflectionLookup.resolveField(-8029850696240279197L, seed)
                .get(null)) {
              matched = true;
              break result;
            }
          } catch (IllegalArgumentException ex) {
            throw c(ex);
          }
        }
        matched = false;
      }
      boolean disabled = matched;
      Jo enabledKey;
      boolean selectable;
      try {
        enabledKey = (Jo) ReflectionLookup.resolveField(-7982204114365778983L, seed).get(null);
        selectable = disabled;
        if (mode == 0) {
          selectable = !selectable;
        }
      } catch (IllegalArgumentException ex) {
        throw c(ex);
      }
      Object[] enabledArgs = ReflectionLookup.pack((short) setterHigh, enabledKey, setterMiddle,
          Boolean.valueOf(selectable), setterLow);
      Method enabledSetter = ReflectionLookup.resolveMethod(-8005800203483776196L, seed);
      try {
        enabledSetter.invoke(this, enabledArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void i(short seedHigh, int seedMiddle, int seedLow) {
    try {
      long seed = (long) seedHigh << 48 | (long) seedMiddle << 32 >>> 16 | (long) seedLow << 48 >>> 48;
      long setterSeed = seed ^ 0x4efd2c9a8f12L;
      Object[] resetArgs = ReflectionLookup.pack((short) (int) (setterSeed >>> 48),
          ReflectionLookup.resolveField(-5694900372451503481L, seed).get(null), (int) (setterSeed << 16 >>> 32),
          Boolean.valueOf(false), (int) (setterSeed << 48 >>> 48));
      Method reset = ReflectionLookup.resolveMethod(-5680233405038961934L, seed);
      try {
        reset.invoke(this, resetArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void J(@NotNull long seed, @NotNull I item, boolean enabled) {
    try {
      long readSeed = seed ^ 0x1a516b3f2f3L;
      long writeSeed = seed ^ 0x10f99accb92dL;
      int writeHigh = (int) (writeSeed >>> 48);
      int writeMiddle = (int) (writeSeed << 16 >>> 32);
      int writeLow = (int) (writeSeed << 48 >>> 48);
      int guard = Jo.k();
      try {
        if (item == null) {
          Object[] reportArgs = ReflectionLookup.pack(5);
          Method report = ReflectionLookup.resolveMethod(-8734339632100221618L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw c(ex);
      }
      Object[] readArgs = ReflectionLookup.pack(readSeed,
          ReflectionLookup.resolveField(-8682281175293546029L, seed).get(null));
      Method read = ReflectionLookup.resolveMethod(-8688778538472075148L, seed);
      Object current;
      try {
        current = read.invoke(this, readArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      HashSet cards = new HashSet<>((Collection) current);
      update: {
        IllegalArgumentException error;
        removal: {
          IllegalArgumentException rethrown;
          failed: {
            try {
              if (guard != 0) {
                break update;
              }
              if (!enabled) {
                break removal;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw c(ex);
              } catch (IllegalArgumentException inner) {
                rethrown = inner;
                break failed;
              }
            }
            try {
              try {
                Object[] addArgs = ReflectionLookup.pack(item);
                Method add = ReflectionLookup.resolveMethod(-8734291610971544729L, seed);
                try {
                  add.invoke(cards, addArgs);
                } catch (InvocationTargetException failure) {
                  throw failure.getTargetException();
                }
                if (seed >= 0L) {
                  if (guard != 0) {
                    break removal;
                  }
                  break update;
                }
                return;
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
              }
            } catch (IllegalArgumentException ex) {
              error = ex;
              throw c(error);
            }
          }
          try {
            throw c(rethrown);
          } catch (IllegalArgumentException ex) {
            error = ex;
            throw c(error);
          }
        }
        try {
          Object[] removeArgs = ReflectionLookup.pack(item);
          Method remove = ReflectionLookup.resolveMethod(-8734174022948552742L, seed);
          try {
            ((Boolean) remove.invoke(cards, removeArgs)).booleanValue();
            break update;
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          error = ex;
        }
        throw c(error);
      }
      Object[] writeArgs = ReflectionLookup.pack((short) writeHigh,
          ReflectionLookup.resolveField(-8682281175293546029L, seed).get(null), writeMiddle, cards, writeLow);
      Method write = ReflectionLookup.resolveMethod(-8713163643940868915L, seed);
      try {
        write.invoke(this, writeArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void c(long seed) {
    try {
      long panelSeed = seed ^ 0x7d2c9cc32f37L;
      long refreshSeed = seed ^ 0x5485f515e603L;
      int refreshHigh = (int) (refreshSeed >>> 48);
      int refreshMiddle = (int) (refreshSeed << 16 >>> 32);
      int refreshLow = (int) (refreshSeed << 48 >>> 48);
      int guard = Jo.J();
      Object[] panelArgs = ReflectionLookup.pack(this, panelSeed);
      Method panelLookup = ReflectionLookup.resolveMethod(-6230322557992493912L, seed);
      JK panel;
      int mode;
      try {
        panel = (JK) panelLookup.invoke(null, panelArgs);
        mode = guard;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      JK target;
      int selector;
      try {
        target = panel;
        selector = mode;
        if (seed > 0L) {
          if (selector != 0) {
            if (target == null) {
              return;
            }
            target = panel;
          }
          selector = (short) refreshHigh;
        }
      } catch (IllegalArgumentException ex) {
        throw c(ex);
      }
      Object[] refreshArgs = ReflectionLookup.pack((short) selector, refreshMiddle, refreshLow);
      Method refresh = ReflectionLookup.resolveMethod(-6230302194927971032L, seed);
      JK refreshed = target;
      try {
        refresh.invoke(refreshed, refreshArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes the encrypted string table.
  static {
    String[] table = new String[11];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    char chunkLength = '\u0019';
    int position = -1;
    outer:
    while (true) {
      int key = 83;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int xorKey = key;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int currentLimit = limit;
            char[] currentBuffer = buffer;
            int currentKey = xorKey;
            limit = currentLimit;
            if (currentLimit <= index) {
              String decodedString = new String(buffer).intern();
              int finalLimit = limit;
              switch (currentStage) {
                case 0:
                  table[count++] = decodedString;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    break;
                  }
                  b = table;
                  c = new String[11];
                  K = new Jo<>();
                  N = new Jo<>();
                  break outer;
                default:
                  table[count++] = decodedString;
                  if ((position += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                      .length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              key = 53;
              position++;
              chunk = source.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int mixKey = xorKey;
          char[] target = buffer;
          int slot = index;
          while (true) {
            char[] targetChars = target;
            int targetIndex = slot;
            int targetKey = mixKey;
            char original = target[slot];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 37;
                break;
              case 1:
                salt = 76;
                break;
              case 2:
                salt = 54;
                break;
              case 3:
                salt = 11;
                break;
              case 4:
                salt = 125;
                break;
              case 5:
                salt = 117;
                break;
              default:
                salt = 107;
                break;
            }
            targetChars[targetIndex] = (char) (original ^ (targetKey ^ salt));
            index++;
            if (xorKey != 0) {
              pending = 1;
              break;
            }
            mixKey = xorKey;
            target = buffer;
            slot = xorKey;
          }
        }
      }
    }
  }

  // Reports a null value passed for a @NotNull parameter.
  private static void J(int index) {
    long seed = 96168212231032L;
    int guard = Jo.J();
    String format;
    Object[] args;
    described: {
      IllegalArgumentException error;
      parameter5: {
        IllegalArgumentException fifthError;
        fifthFailed: {
          parameter4: {
            IllegalArgumentException fourthError;
            fourthFailed: {
              parameter3: {
                IllegalArgumentException thirdError;
                thirdFailed: {
                  parameter2: {
                    IllegalArgumentException secondError;
                    secondFailed: {
                      parameter1: {
                        IllegalArgumentException firstError;
                        firstFailed: {
                          try {
                            format = a(-400549920 - -32551, 400549920 - (char) -29613, (int) seed);
                            args = new Object[3];
                            if (guard == 0) {
                              break described;
                            }
                            switch (index) {
                              case 1:
                                break parameter1;
                              case 2:
                                break parameter2;
                              case 3:
                                break parameter3;
                              case 4:
                                break parameter4;
                              case 5:
                                break parameter5;
                              default:
                                break;
                            }
                          } catch (IllegalArgumentException ex) {
                            try {
                              throw c(ex);
                            } catch (IllegalArgumentException inner) {
                              firstError = inner;
                              break firstFailed;
                            }
                          }
                          try {
                            try {
                              args[0] = a(-400549920 - -32548, -400549920 - -(char) -30934,
                                  (int) seed);
                              if (guard == 0) {
                                break parameter1;
                              }
                              break described;
                            } catch (IllegalArgumentException ex) {
                              firstError = ex;
                            }
                          } catch (IllegalArgumentException ex) {
                            secondError = ex;
                            break secondFailed;
                          }
                        }
                        try {
                          throw c(firstError);
                        } catch (IllegalArgumentException ex) {
                          secondError = ex;
                          break secondFailed;
                        }
                      }
                      try {
                        try {
                          args[0] = a(-400549920 - -32549, 400549920 - (char) -27892, (int) seed);
                          if (guard == 0) {
                            break parameter2;
                          }
                          break described;
                        } catch (IllegalArgumentException ex) {
                          secondError = ex;
                        }
                      } catch (IllegalArgumentException ex) {
                        thirdError = ex;
                        break thirdFailed;
                      }
                    }
                    try {
                      throw c(secondError);
                    } catch (IllegalArgumentException ex) {
                      thirdError = ex;
                      break thirdFailed;
                    }
                  }
                  try {
                    try {
                      args[0] = a(-400549920 - -32546, 400549920 - (char) -16749, (int) seed);
                      if (guard == 0) {
                        break parameter3;
                      }
                      break described;
                    } catch (IllegalArgumentException ex) {
                      thirdError = ex;
                    }
                  } catch (IllegalArgumentException ex) {
                    fourthError = ex;
                    break fourthFailed;
                  }
                }
                try {
                  throw c(thirdError);
                } catch (IllegalArgumentException ex) {
                  fourthError = ex;
                  break fourthFailed;
                }
              }
              try {
                try {
                  args[0] = a(-400549920 - -32547, 400549920 - 27485, (int) seed);
                  if (guard == 0) {
                    break parameter4;
                  }
                  break described;
                } catch (IllegalArgumentException ex) {
                  fourthError = ex;
                }
              } catch (IllegalArgumentException ex) {
                fifthError = ex;
                break fifthFailed;
              }
            }
            try {
              throw c(fourthError);
            } catch (IllegalArgumentException ex) {
              fifthError = ex;
              break fifthFailed;
            }
          }
          try {
            try {
              args[0] = a(-400549920 - -32544, 400549920 - (char) -16576, (int) seed);
              if (guard == 0) {
                break parameter5;
              }
              break described;
            } catch (IllegalArgumentException ex) {
              fifthError = ex;
            }
          } catch (IllegalArgumentException ex) {
            error = ex;
            throw c(error);
          }
        }
        try {
          throw c(fifthError);
        } catch (IllegalArgumentException ex) {
          error = ex;
          throw c(error);
        }
      }
      try {
        args[0] = a(-400549920 - -32545, -400549920 - -(char) -11378, (int) seed);
        break described;
      } catch (IllegalArgumentException ex) {
        error = ex;
      }
      throw c(error);
    }
    located: {
      IllegalArgumentException error;
      forMethod: {
        IllegalArgumentException pendingError;
        locationFailed: {
          try {
            args[1] = a(-400549920 - -32558, -400549920 - -(char) -10424, (int) seed);
            if (guard == 0) {
              break located;
            }
            switch (index) {
              case 5:
                break forMethod;
              default:
                break;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw c(ex);
            } catch (IllegalArgumentException inner) {
              pendingError = inner;
              break locationFailed;
            }
          }
          try {
            try {
              args[2] = a(-400549920 - -32559, -400549920 - -27952, (int) seed);
              if (guard == 0) {
                break forMethod;
              }
              break located;
            } catch (IllegalArgumentException ex) {
              pendingError = ex;
            }
          } catch (IllegalArgumentException ex) {
            error = ex;
            throw c(error);
          }
        }
        try {
          throw c(pendingError);
        } catch (IllegalArgumentException ex) {
          error = ex;
          throw c(error);
        }
      }
      try {
        args[2] = a(-400549920 - -32556, -400549920 - -(char) -25629, (int) seed);
        break located;
      } catch (IllegalArgumentException ex) {
        error = ex;
      }
      throw c(error);
    }
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  // Returns the given exception unchanged so it can be rethrown.
  private static IllegalArgumentException c(IllegalArgumentException error) {
    return error;
  }

  // Decrypts a string from the table and caches it.
  private static String a(int id, int salt, int seed) {
    int slot = (id ^ seed ^ 0x647e) & 0xffff;
    if (c[slot] == null) {
      char[] chars = b[slot].toCharArray();
      int key;
      switch (chars[0] & 0xff) {
        case 0:
          key = 201;
          break;
        case 1:
          key = 237;
          break;
        case 2:
          key = 69;
          break;
        case 3:
          key = 199;
          break;
        case 4:
          key = 142;
          break;
        case 5:
          key = 43;
          break;
        case 6:
          key = 235;
          break;
        case 7:
          key = 225;
          break;
        case 8:
          key = 155;
          break;
        case 9:
          key = 210;
          break;
        case 10:
          key = 240;
          break;
        case 11:
          key = 223;
          break;
        case 12:
          key = 33;
          break;
        case 13:
          key = 15;
          break;
        case 14:
          key = 41;
          break;
        case 15:
          key = 46;
          break;
        case 16:
          key = 175;
          break;
        case 17:
          key = 242;
          break;
        case 18:
          key = 106;
          break;
        case 19:
          key = 117;
          break;
        case 20:
          key = 159;
          break;
        case 21:
          key = 130;
          break;
        case 22:
          key = 66;
          break;
        case 23:
          key = 169;
          break;
        case 24:
          key = 97;
          break;
        case 25:
          key = 67;
          break;
        case 26:
          key = 160;
          break;
        case 27:
          key = 73;
          break;
        case 28:
          key = 221;
          break;
        case 29:
          key = 244;
          break;
        case 30:
          key = 21;
          break;
        case 31:
          key = 141;
          break;
        case 32:
          key = 205;
          break;
        case 33:
          key = 54;
          break;
        case 34:
          key = 99;
          break;
        case 35:
          key = 35;
          break;
        case 36:
          key = 82;
          break;
        case 37:
          key = 28;
          break;
        case 38:
          key = 253;
          break;
        case 39:
          key = 197;
          break;
        case 40:
          key = 185;
          break;
        case 41:
          key = 154;
          break;
        case 42:
          key = 17;
          break;
        case 43:
          key = 251;
          break;
        case 44:
          key = 163;
          break;
        case 45:
          key = 217;
          break;
        case 46:
          key = 184;
          break;
        case 47:
          key = 254;
          break;
        case 48:
          key = 119;
          break;
        case 49:
          key = 152;
          break;
        case 50:
          key = 228;
          break;
        case 51:
          key = 219;
          break;
        case 52:
          key = 70;
          break;
        case 53:
          key = 48;
          break;
        case 54:
          key = 252;
          break;
        case 55:
          key = 203;
          break;
        case 56:
          key = 50;
          break;
        case 57:
          key = 161;
          break;
        case 58:
          key = 16;
          break;
        case 59:
          key = 20;
          break;
        case 60:
          key = 158;
          break;
        case 61:
          key = 145;
          break;
        case 62:
          key = 137;
          break;
        case 63:
          key = 25;
          break;
        case 64:
          key = 58;
          break;
        case 65:
          key = 57;
          break;
        case 66:
          key = 11;
          break;
        case 67:
          key = 148;
          break;
        case 68:
          key = 39;
          break;
        case 69:
          key = 95;
          break;
        case 70:
          key = 112;
          break;
        case 71:
          key = 12;
          break;
        case 72:
          key = 96;
          break;
        case 73:
          key = 176;
          break;
        case 74:
          key = 115;
          break;
        case 75:
          key = 224;
          break;
        case 76:
          key = 1;
          break;
        case 77:
          key = 89;
          break;
        case 78:
          key = 68;
          break;
        case 79:
          key = 206;
          break;
        case 80:
          key = 83;
          break;
        case 81:
          key = 118;
          break;
        case 82:
          key = 75;
          break;
        case 83:
          key = 91;
          break;
        case 84:
          key = 233;
          break;
        case 85:
          key = 114;
          break;
        case 86:
          key = 37;
          break;
        case 87:
          key = 100;
          break;
        case 88:
          key = 38;
          break;
        case 89:
          key = 144;
          break;
        case 90:
          key = 222;
          break;
        case 91:
          key = 78;
          break;
        case 92:
          key = 227;
          break;
        case 93:
          key = 36;
          break;
        case 94:
          key = 26;
          break;
        case 95:
          key = 135;
          break;
        case 96:
          key = 229;
          break;
        case 97:
          key = 88;
          break;
        case 98:
          key = 18;
          break;
        case 99:
          key = 123;
          break;
        case 100:
          key = 110;
          break;
        case 101:
          key = 245;
          break;
        case 102:
          key = 208;
          break;
        case 103:
          key = 211;
          break;
        case 104:
          key = 111;
          break;
        case 105:
          key = 249;
          break;
        case 106:
          key = 236;
          break;
        case 107:
          key = 51;
          break;
        case 108:
          key = 32;
          break;
        case 109:
          key = 132;
          break;
        case 110:
          key = 4;
          break;
        case 111:
          key = 128;
          break;
        case 112:
          key = 173;
          break;
        case 113:
          key = 85;
          break;
        case 114:
          key = 212;
          break;
        case 115:
          key = 156;
          break;
        case 116:
          key = 147;
          break;
        case 117:
          key = 140;
          break;
        case 118:
          key = 143;
          break;
        case 119:
          key = 255;
          break;
        case 120:
          key = 40;
          break;
        case 121:
          key = 246;
          break;
        case 122:
          key = 53;
          break;
        case 123:
          key = 146;
          break;
        case 124:
          key = 134;
          break;
        case 125:
          key = 52;
          break;
        case 126:
          key = 87;
          break;
        case 127:
          key = 102;
          break;
        case 128:
          key = 63;
          break;
        case 129:
          key = 108;
          break;
        case 130:
          key = 230;
          break;
        case 131:
          key = 92;
          break;
        case 132:
          key = 34;
          break;
        case 133:
          key = 31;
          break;
        case 134:
          key = 30;
          break;
        case 135:
          key = 94;
          break;
        case 136:
          key = 174;
          break;
        case 137:
          key = 153;
          break;
        case 138:
          key = 0;
          break;
        case 139:
          key = 8;
          break;
        case 140:
          key = 232;
          break;
        case 141:
          key = 45;
          break;
        case 142:
          key = 62;
          break;
        case 143:
          key = 167;
          break;
        case 144:
          key = 64;
          break;
        case 145:
          key = 194;
          break;
        case 146:
          key = 56;
          break;
        case 147:
          key = 183;
          break;
        case 148:
          key = 239;
          break;
        case 149:
          key = 188;
          break;
        case 150:
          key = 2;
          break;
        case 151:
          key = 250;
          break;
        case 152:
          key = 204;
          break;
        case 153:
          key = 131;
          break;
        case 154:
          key = 98;
          break;
        case 155:
          key = 22;
          break;
        case 156:
          key = 149;
          break;
        case 157:
          key = 7;
          break;
        case 158:
          key = 5;
          break;
        case 159:
          key = 86;
          break;
        case 160:
          key = 220;
          break;
        case 161:
          key = 10;
          break;
        case 162:
          key = 133;
          break;
        case 163:
          key = 23;
          break;
        case 164:
          key = 162;
          break;
        case 165:
          key = 129;
          break;
        case 166:
          key = 122;
          break;
        case 167:
          key = 192;
          break;
        case 168:
          key = 179;
          break;
        case 169:
          key = 59;
          break;
        case 170:
          key = 171;
          break;
        case 171:
          key = 182;
          break;
        case 172:
          key = 3;
          break;
        case 173:
          key = 207;
          break;
        case 174:
          key = 47;
          break;
        case 175:
          key = 93;
          break;
        case 176:
          key = 150;
          break;
        case 177:
          key = 168;
          break;
        case 178:
          key = 103;
          break;
        case 179:
          key = 127;
          break;
        case 180:
          key = 77;
          break;
        case 181:
          key = 172;
          break;
        case 182:
          key = 71;
          break;
        case 183:
          key = 151;
          break;
        case 184:
          key = 247;
          break;
        case 185:
          key = 74;
          break;
        case 186:
          key = 49;
          break;
        case 187:
          key = 105;
          break;
        case 188:
          key = 215;
          break;
        case 189:
          key = 213;
          break;
        case 190:
          key = 126;
          break;
        case 191:
          key = 226;
          break;
        case 192:
          key = 27;
          break;
        case 193:
          key = 9;
          break;
        case 194:
          key = 181;
          break;
        case 195:
          key = 101;
          break;
        case 196:
          key = 216;
          break;
        case 197:
          key = 157;
          break;
        case 198:
          key = 109;
          break;
        case 199:
          key = 200;
          break;
        case 200:
          key = 107;
          break;
        case 201:
          key = 202;
          break;
        case 202:
          key = 231;
          break;
        case 203:
          key = 180;
          break;
        case 204:
          key = 138;
          break;
        case 205:
          key = 209;
          break;
        case 206:
          key = 44;
          break;
        case 207:
          key = 193;
          break;
        case 208:
          key = 170;
          break;
        case 209:
          key = 186;
          break;
        case 210:
          key = 218;
          break;
        case 211:
          key = 80;
          break;
        case 212:
          key = 14;
          break;
        case 213:
          key = 113;
          break;
        case 214:
          key = 90;
          break;
        case 215:
          key = 6;
          break;
        case 216:
          key = 116;
          break;
        case 217:
          key = 187;
          break;
        case 218:
          key = 198;
          break;
        case 219:
          key = 136;
          break;
        case 220:
          key = 60;
          break;
        case 221:
          key = 55;
          break;
        case 222:
          key = 190;
          break;
        case 223:
          key = 189;
          break;
        case 224:
          key = 65;
          break;
        case 225:
          key = 214;
          break;
        case 226:
          key = 177;
          break;
        case 227:
          key = 178;
          break;
        case 228:
          key = 42;
          break;
        case 229:
          key = 72;
          break;
        case 230:
          key = 165;
          break;
        case 231:
          key = 121;
          break;
        case 232:
          key = 238;
          break;
        case 233:
          key = 241;
          break;
        case 234:
          key = 125;
          break;
        case 235:
          key = 164;
          break;
        case 236:
          key = 81;
          break;
        case 237:
          key = 166;
          break;
        case 238:
          key = 84;
          break;
        case 239:
          key = 195;
          break;
        case 240:
          key = 196;
          break;
        case 241:
          key = 248;
          break;
        case 242:
          key = 29;
          break;
        case 243:
          key = 61;
          break;
        case 244:
          key = 243;
          break;
        case 245:
          key = 79;
          break;
        case 246:
          key = 191;
          break;
        case 247:
          key = 19;
          break;
        case 248:
          key = 234;
          break;
        case 249:
          key = 13;
          break;
        case 250:
          key = 104;
          break;
        case 251:
          key = 120;
          break;
        case 252:
          key = 76;
          break;
        case 253:
          key = 139;
          break;
        case 254:
          key = 24;
          break;
        default:
          key = 124;
          break;
      }
      int shift = key;
      int mixed;
      int evenKey = ((mixed = salt ^ seed) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char original = chars[position];
        if (parity == 0) {
          chars[position] = (char) (original ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      c[slot] = new String(chars).intern();
    }
    return c[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
