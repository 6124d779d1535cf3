/*
 * Walks a JSON byte array with Jackson's streaming parser and reports its objects, arrays, fields
 * and scalars to a JsonHandler. Every step is reached through reflection: a Method is taken from
 * ReflectionLookup.resolveMethod with a numeric id and a 64-bit key, and the key for the next step
 * comes from XOR-ing the current key with a constant fixed for that step. Handler callbacks return
 * booleans: a false from a start callback skips that container, while a false from a scalar or end
 * callback throws StopSignal, which parseDocument catches to end the walk early and still return
 * the handler. Reflective calls unwrap InvocationTargetException to rethrow the real cause, and
 * the private walkers pass any Throwable on unchecked through rethrowUnchecked. Several branches
 * also depend on whether RuntimeFlags.current() returns null.
 */
package com.intellij.ide.licensing;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Utility class for parsing JSON documents and dispatching to a {@link JsonHandler}.
 */
@ApiStatus.Internal
public final class JsonDispatcher {

  /** Encoded strings, decoded lazily by {@link #decodeString(int, int, int)}. */
  private static final String[] internedStrings;

  /**
   * Decoded forms of internedStrings at the same indexes, filled by decodeString on first use and
   * then returned from here.
   */
  private static final String[] decodeCache = new String[2];
  
  static {
    // One slot per encoded chunk; index counts the chunks stored so far.
    String[] result = new String[2];
    int index = 0;

    {
      String data = "";
      int len = data.length();
      // Only the first chunk has a fixed length; each later length is read from the char that
      // follows the previous chunk.
      int chunkLen = 17;
      int start = -1;

      // Each chunk is XOR-masked; the char following a chunk holds the next chunk's length.
      while (true) {
        // Starting at -1, this step puts the first chunk at 0; on later passes it skips the length
        // char. For example, a 17-char chunk fills 0 to 16, start becomes 17, the length is read
        // from char 17, and the next chunk begins at 18.
        start++;
        int end = start + chunkLen;
        char[] chars = data.substring(start, end).toCharArray();

        for (int i = 0, limit = chars.length; i < limit; i++) {
          char key;
          // The mask cycles every 7 chars, and each mask value is further XOR-ed with 51 before it
          // is applied.
          switch (i % 7) {
            case 0 -> key = 0x47;
            case 1 -> key = 0x0f;
            case 2 -> key = 0x35;
            case 3 -> key = 0x6d;
            case 4 -> key = 0x2f;
            case 5 -> key = 0x55;
            default -> key = 0x15;
          }
          chars[i] = (char) (chars[i] ^ (51 ^ key));
        }

        // Interning lets equal decoded strings share one instance with other interned literals.
        String value = (new String(chars)).intern();
        result[index++] = value;
        start = start + chunkLen;

        // A position at or past the end means no length char follows, so the last chunk has been
        // read.
        if (start < len) {
          chunkLen = data.charAt(start);
        } else {
          break;
        }
      }

      internedStrings = result;
    }
  }

  /** Invokes the reflectively resolved dispatch method with the given data. */
  public static Object invokeStaticDispatch(short keyHigh, byte[] data, int keyMid, int keyLow, DispatchContext context) throws Throwable {
    // Joins the three pieces into one key: keyHigh fills bits 48 to 63, all 32 bits of keyMid fill
    // bits 16 to 47, and only the low 16 bits of keyLow fill bits 0 to 15. For example, keyHigh 1,
    // keyMid 2 and keyLow 3 give 0x0001000000020003.
    long key = ((long) keyHigh << 48) | ((long) keyMid << 32 >>> 16) | ((long) keyLow << 48 >>> 48);
    // The callee gets its own key, this key XOR-ed with a fixed constant, rather than the caller's
    // key.
    Object[] args = ReflectionLookup.pack(key ^ 0x5ebaf80a7fbdL, data, context, null);

    Method method = ReflectionLookup.resolveMethod(3937935685437517784L, key);
    try {
      // A null receiver means the resolved method has to be static.
      return method.invoke(null, args);
    } catch (InvocationTargetException ex) {
      // Rethrowing the target exception lets callers see the callee's own exception rather than
      // the reflection wrapper.
      throw ex.getTargetException();
    }
  }

  public static Object invokeStringLookup(long key, byte[] data, DispatchContext context, String name) throws Throwable {
    // Two keys come from the one input key: one for the matcher and one for the call's arguments.
    long matcherKey = key ^ 0x15f29c8954afL;
    long argsKey = key ^ 0x32f515d3f61L;
    Object[] args = ReflectionLookup.pack((short) (int) (argsKey >>> 48),
                                                   data,
                                                   (int) (argsKey << 16 >>> 32),
                                                   (int) (argsKey << 48 >>> 48),
                                                   new DefaultValueMatcher(name, matcherKey, context));

    Method method = ReflectionLookup.resolveMethod(5677749279690045369L, key);
    Object result;

    try {
      result = method.invoke(null, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }

    // The call must return the DefaultValueMatcher built above, or this cast throws; the string
    // result is then read from a field of that matcher that is also found reflectively.
    DefaultValueMatcher matcher = (DefaultValueMatcher) result;
    return (String) ReflectionLookup.resolveField(5677694579215485215L, key).get(matcher);
  }

  public static Object invokeVarargsHandler(short keyHigh, int keyMid, int keyLow, byte[] data, DispatchContext context,
                                            DispatchContext... contexts)
    throws Throwable {
    // Builds the key from its three pieces in the same way as invokeStaticDispatch.
    long key = ((long) keyHigh << 48) | ((long) keyMid << 32 >>> 16) | ((long) keyLow << 48 >>> 48);
    long handlerKey = key ^ 0x2bf330ca85a7L;
    long argsKey = key ^ 0x67627d0bb54bL;
    long invokeKey = key ^ 0x3e48e4993d21L;

    // The argument shape (short, byte[], int, int, handler) matches parseDocument's parameters,
    // and parseDocument returns the handler it was given, which fits the cast of the result below.
    Object[] args =
      ReflectionLookup.pack(
        (short) (int) (argsKey >>> 48),
        data,
        (int) (argsKey << 16 >>> 32),
        (int) (argsKey << 48 >>> 48),
        new DispatchHandler(
          (short) (int) (handlerKey >>> 48),
          (int) (handlerKey << 16 >>> 32),
          contexts,
          (int) (handlerKey << 48 >>> 48),
          context));

    Method method0 = ReflectionLookup.resolveMethod(-4260107630284817005L, key);
    Object result;
    try {
      result = method0.invoke(null, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }

    // The first call must return a DispatchHandler, because the second call uses it as its
    // receiver.
    DispatchHandler dispatchHandler = (DispatchHandler) result;

    // This second method is an instance method called on the returned handler, with only invokeKey
    // as its argument.
    Object[] invokeArgs = ReflectionLookup.pack(invokeKey);
    Method method1 = ReflectionLookup.resolveMethod(-4259955973524333216L, key);
    try {
      return method1.invoke(dispatchHandler, invokeArgs);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }
  }

  /** Parses a JSON document and dispatches its root value to the handler. */
  private static JsonHandler parseDocument(short keyHigh, byte[] data, int keyMid, int keyLow, JsonHandler handler)
    throws Throwable {
    // Only the root-value call needs a derived key here; the other keys are derived further down
    // in each walker.
    long key = ((long) keyHigh << 48) | ((long) keyMid << 32 >>> 16) | ((long) keyLow << 48 >>> 48);
    long valueKey = key ^ 0x12131742e2a9L;
    // When the flags are null, no token is read, nothing is dispatched, and the handler is
    // returned untouched.
    int[] flags = RuntimeFlags.current();
    try {
      // A new factory and parser are made for each call, so no parser state carries over between
      // documents.
      JsonFactory factory = new JsonFactory();
      JsonParser parser = factory.createParser(data);

      try {
        // An empty input gives no first token, so the root handler is never called and the handler
        // comes back with no events.
        if (flags != null && parser.nextToken() != null) {
          Object[] args = ReflectionLookup.pack(valueKey, null, parser, handler);
          Method method = ReflectionLookup.resolveMethod(8190542101977031956L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (Throwable failure) {
        // close the parser but keep the original failure
        if (keyHigh >= 0) {
          try {
            parser.close();
          } catch (Throwable closeFailure) {
            // A failure from close is attached to the first failure, so the first one stays the
            // one that propagates.
            failure.addSuppressed(closeFailure);
          }
        }
        throw failure;
      }
      parser.close();
    } catch (StopSignal ignored) {
    }

    // Reached both after a normal close and after a StopSignal, which first passes through the
    // failure path above, so an early stop still returns the handler.
    return handler;
  }

  /** Reads a sequence of key/value pairs from an object and dispatches each to the handler. */
  private static void handleObject(long key, String name, JsonParser parser, JsonHandler handler) throws IOException {
    try {
      // Each handler callback and each nested step gets its own key, derived from this one with a
      // separate constant.
      long startKey = key ^ 0x2f229d2e5295L;
      long fieldsKey = key ^ 0x983298d9116L;
      long endKey = key ^ 0x6578e5a77124L;
      long errorKey = key ^ 0x3e9d66229600L;
      int[] flags = RuntimeFlags.current();
      JsonToken token = parser.currentToken();

      // The parser must already be on START_OBJECT; any other token, or null flags, goes to the
      // resolved error method and this method returns.
      if (flags == null || token != JsonToken.START_OBJECT) {
        Object[] args = ReflectionLookup.pack(token, errorKey);
        Method method = ReflectionLookup.resolveMethod(-7853719597208540772L, key);
        try {
          method.invoke(null, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      // The start callback receives the field name that holds this object, which is null for array
      // elements and for the root value.
      Object[] args = ReflectionLookup.pack(name, startKey);
      Method method = ReflectionLookup.resolveMethod(-7853508907753903994L, key);
      boolean accepted;
      try {
        accepted = (Boolean) method.invoke(handler, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // When accepted, the parser moves to the first FIELD_NAME, or to END_OBJECT for an empty
      // object, before the fields are walked.
      if (accepted) {
        parser.nextToken();
        args = ReflectionLookup.pack(parser, handler, fieldsKey);
        method = ReflectionLookup.resolveMethod(-7853865507379720950L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } else {
        // When rejected, skipChildren leaves the parser on this object's END_OBJECT, so the end
        // check below still holds and no field callbacks are made.
        parser.skipChildren();
      }

      token = parser.currentToken();
      // A negative key ends the method here, before the END_OBJECT check and the end callback.
      if (key < 0L)
        return;

      // The field walk must stop on this object's END_OBJECT; anything else is reported through
      // the error method.
      if (token != JsonToken.END_OBJECT) {
        args = ReflectionLookup.pack(token, errorKey);
        method = ReflectionLookup.resolveMethod(-7853719597208540772L, key);
        try {
          method.invoke(null, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      args = ReflectionLookup.pack(endKey, name);
      method = ReflectionLookup.resolveMethod(-7853992925634622483L, key);
      try {
        accepted = (Boolean) method.invoke(handler, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // A false from the end callback stops the whole parse through StopSignal, which
      // parseDocument catches.
      if (!accepted) {
        throw new StopSignal();
      }
      // Moving past END_OBJECT leaves the parser on the token after this object, which is where
      // the enclosing walker expects it.
      parser.nextToken();
    } catch (Throwable undeclared) {
      // Also catches IOException and StopSignal and rethrows each one unchanged, so a stop still
      // reaches parseDocument.
      throw rethrowUnchecked(undeclared);
    }
  }

  /** Reads key/value pairs from an object and dispatches each field. */
  private static void handleObjectFields(JsonParser parser, JsonHandler handler, long key) throws IOException {
    try {
      long fieldKey = key ^ 0x5f7a1768e7c7L;
      long errorKey = key ^ 0x371e4faf0716L;
      int[] flags = RuntimeFlags.current();
      // With non-null flags, this loop runs until a closing token returns; with null flags the
      // body runs once.
      do {
        JsonToken token = parser.currentToken();

        // After the name is read, the parser moves onto the field's value, so the value step
        // starts on the value's first token.
        if (token == JsonToken.FIELD_NAME) {
          String fieldName = parser.currentName();
          parser.nextToken();
          Object[] args = ReflectionLookup.pack(fieldName, parser, fieldKey, handler);
          Method method = ReflectionLookup.resolveMethod(150740857883696062L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // These two checks decide what follows a field: with null flags, a positive key returns,
          // a negative key leaves the loop through its condition, and a zero key falls through to
          // the error call.
          if (key > 0L && flags == null)
            return;
          if (key != 0L || flags != null)
            continue;
        }

        // END_OBJECT ends the fields; END_ARRAY is also accepted as an end, but only when the key
        // is positive.
        if (flags != null) {
          if (token == JsonToken.END_OBJECT)
            return;
          if (key > 0L && token == JsonToken.END_ARRAY)
            return;
        }

        // Any other token, for example a scalar where a field name belongs, goes to the error
        // method with that token.
        Object[] args = ReflectionLookup.pack(token, errorKey);
        Method method = ReflectionLookup.resolveMethod(150855332654086282L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } while (flags != null);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /** Dispatches a single value: a scalar, an object or an array. */
  private static void handleValue(String name, JsonParser parser, long key, JsonHandler handler) throws IOException {
    try {
      long scalarKey = key ^ 0x68b43d1e947cL;
      long objectKey = key ^ 0x56f93ee576d1L;
      long arrayKey = key ^ 0x1556151c5ad3L;
      // The flags gate every branch below: with null flags no scalar or object is dispatched.
      int[] flags = RuntimeFlags.current();
      JsonToken token = parser.currentToken();

      // For a scalar, the handler gets its textual form from getText, whatever the JSON type is.
      if (flags != null && token.isScalarValue()) {
        Object[] args = ReflectionLookup.pack(scalarKey, name, parser.getText());
        Method method = ReflectionLookup.resolveMethod(-1886104602299758222L, key);
        boolean accepted;
        try {
          accepted = (Boolean) method.invoke(handler, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // A false from the scalar callback stops the whole parse.
        if (!accepted) {
          throw new StopSignal();
        }
        // Moving past the scalar keeps the rule that each value step leaves the parser on the
        // token after its value.
        parser.nextToken();
        return;
      }

      JsonToken expected = JsonToken.START_OBJECT;
      // When the key is negative or the flags are null, expected stays START_OBJECT, so an object
      // token then takes the next branch instead of this one.
      if (key >= 0L && flags != null) {
        if (token == JsonToken.START_OBJECT) {
          Object[] args = ReflectionLookup.pack(objectKey, name, parser, handler);
          Method method = ReflectionLookup.resolveMethod(-1886196463581564564L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return;
        }
        expected = JsonToken.START_ARRAY;
      }

      // The key passed on is split into short, int, int pieces, in the order of
      // handleArrayElements's parameters. That method derives its element key with the same
      // constant, so if it receives this arrayKey, its element key works out to the key this
      // method got.
      if (token == expected) {
        Object[] args = ReflectionLookup.pack((short) (int) (arrayKey >>> 48), name,
                (int) (arrayKey << 16 >>> 32),
                parser, handler,
                (int) (arrayKey << 48 >>> 48));
        Method method = ReflectionLookup.resolveMethod(-1886051005054438442L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // With null flags, control goes on to the error call below even after the array call.
        if (flags != null)
          return;
      }

      // The message is a decoded prefix followed by the name of the token that did not match.
      Object[] args = ReflectionLookup.pack(
              decodeString(-837668370 - 25428, -837668370 - 17650, (int) key) + token.name());
      Method method = ReflectionLookup.resolveMethod(-1886019973146884511L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /** Iterates array elements and dispatches each value. */
  private static void handleArrayElements(short keyHigh, String name, int keyMid, JsonParser parser, JsonHandler handler,
                                          int keyLow) throws IOException {
    try {
      // Builds the key from its three pieces, as in invokeStaticDispatch.
      long key = ((long) keyHigh << 48) | ((long) keyMid << 32 >>> 16) | ((long) keyLow << 48 >>> 48);
      long startKey = key ^ 0x2ccc00c6cae9L;
      long elementKey = key ^ 0x1556151c5ad3L;
      long endKey = key ^ 0x40c08b51afdaL;
      long errorKey = key ^ 0x7d324ddbba02L;
      int[] flags = RuntimeFlags.current();
      JsonToken token = parser.currentToken();

      // The parser must be on START_ARRAY; otherwise the error method is called and this method
      // returns.
      if (flags == null || token != JsonToken.START_ARRAY) {
        Object[] args = ReflectionLookup.pack(token, errorKey);
        Method method = ReflectionLookup.resolveMethod(-4682696825031539298L, key);
        try {
          method.invoke(null, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      Object[] args = ReflectionLookup.pack(startKey, name);
      Method method = ReflectionLookup.resolveMethod(-4683143209511532006L, key);
      boolean accepted;
      try {
        accepted = (Boolean) method.invoke(handler, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      if (accepted) {
        parser.nextToken();
        // Each element call must move the parser forward, because this loop only ends once
        // END_ARRAY is the current token; an empty array makes no element calls.
        while (parser.currentToken() != JsonToken.END_ARRAY) {
          // Elements have no field name, so null is passed where a name would go.
          Object[] elementArgs = ReflectionLookup.pack(null, parser, elementKey, handler);
          Method elementMethod = ReflectionLookup.resolveMethod(-4682687879619598678L, key);
          try {
            elementMethod.invoke(null, elementArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } else {
        // When rejected, skipChildren leaves the parser on the matching END_ARRAY.
        parser.skipChildren();
      }

      token = parser.currentToken();
      // The test uses keyLow as given, not only the 16 bits used in key; a keyLow from a split
      // like handleValue's is in 0 to 65535, so the return happens only when those bits are zero.
      if (keyLow <= 0)
        return;

      if (token != JsonToken.END_ARRAY) {
        args = ReflectionLookup.pack(token, errorKey);
        method = ReflectionLookup.resolveMethod(-4682696825031539298L, key);
        try {
          method.invoke(null, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      args = ReflectionLookup.pack(endKey, name);
      method = ReflectionLookup.resolveMethod(-4683078071758020787L, key);
      try {
        accepted = (Boolean) method.invoke(handler, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // A false from the end callback stops the whole parse through StopSignal.
      if (!accepted) {
        throw new StopSignal();
      }
      // Moves past END_ARRAY so the enclosing walker resumes on the next token.
      parser.nextToken();
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /** Reports an unexpected token. */
  private static void reportUnexpectedToken(JsonToken token, long key) throws IOException {
    try {
      // token must be non-null here, because name() is called on it directly.
      String tokenName = token.name();
      Object[] args = ReflectionLookup.pack(
              decodeString(-1764333270 - 15072, -1764333270 - 23196, (int) key) + tokenName);

      // The message goes to a resolved static method instead of being thrown here.
      Method method = ReflectionLookup.resolveMethod(361108995828491952L, key);

      try {
        method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Turns a message into a JsonParseException; the declared IOException lets callers handle it
   * together with parser errors.
   */
  private static void throwParseError(String message) throws IOException {
    throw new JsonParseException(message);
  }

  private static String decodeString(int indexCode, int keyCode, int salt) {
    // Only the low 16 bits of the XOR choose the slot, and the same slot is used for both arrays.
    int index = (indexCode ^ salt ^ 12224) & 65535;

    if (decodeCache[index] == null) {
      char[] chars = internedStrings[index].toCharArray();

      // The substitution value is chosen by the low byte of the first char as it is stored, before
      // any decoding.
      int base =
          switch ((int) chars[0] & 255) {
              case 0 -> 164;
              case 1 -> 246;
              case 2 -> 212;
              case 3 -> 227;
              case 4 -> 42;
              case 5 -> 167;
              case 6 -> 141;
              case 7 -> 203;
              case 8 -> 158;
              case 9 -> 89;
              case 10 -> 56;
              case 11 -> 33;
              case 12 -> 37;
              case 13 -> 254;
              case 14 -> 155;
              case 15 -> 171;
              case 16 -> 34;
              case 17 -> 205;
              case 18 -> 152;
              case 19 -> 159;
              case 20 -> 83;
              case 21 -> 215;
              case 22 -> 53;
              case 23 -> 38;
              case 24 -> 57;
              case 25 -> 131;
              case 26 -> 173;
              case 27 -> 8;
              case 28 -> 225;
              case 29 -> 232;
              case 30 -> 192;
              case 31 -> 109;
              case 32 -> 64;
              case 33 -> 77;
              case 34 -> 208;
              case 35 -> 87;
              case 36 -> 253;
              case 37 -> 95;
              case 38 -> 30;
              case 39 -> 31;
              case 40 -> 223;
              case 41 -> 51;
              case 42 -> 172;
              case 43 -> 124;
              case 44 -> 250;
              case 45 -> 80;
              case 46 -> 17;
              case 47 -> 7;
              case 48 -> 177;
              case 49 -> 236;
              case 50 -> 118;
              case 51 -> 252;
              case 52 -> 157;
              case 53 -> 166;
              case 54 -> 184;
              case 55 -> 25;
              case 56 -> 36;
              case 57 -> 130;
              case 58 -> 198;
              case 59 -> 222;
              case 60 -> 228;
              case 61 -> 128;
              case 62 -> 195;
              case 63 -> 210;
              case 64 -> 239;
              case 65 -> 121;
              case 66 -> 3;
              case 67 -> 74;
              case 68 -> 209;
              case 69 -> 153;
              case 70 -> 211;
              case 71 -> 9;
              case 72 -> 134;
              case 73 -> 18;
              case 74 -> 229;
              case 75 -> 45;
              case 76 -> 163;
              case 77 -> 44;
              case 78 -> 197;
              case 79 -> 135;
              case 80 -> 214;
              case 81 -> 140;
              case 82 -> 68;
              case 83 -> 16;
              case 84 -> 174;
              case 85 -> 48;
              case 86 -> 58;
              case 87 -> 91;
              case 88 -> 150;
              case 89 -> 59;
              case 90 -> 66;
              case 91 -> 151;
              case 92 -> 185;
              case 93 -> 199;
              case 94 -> 194;
              case 95 -> 224;
              case 96 -> 110;
              case 97 -> 46;
              case 98 -> 196;
              case 99 -> 108;
              case 100 -> 100;
              case 101 -> 175;
              case 102 -> 178;
              case 103 -> 29;
              case 104 -> 28;
              case 105 -> 149;
              case 106 -> 111;
              case 107 -> 154;
              case 108 -> 235;
              case 109 -> 182;
              case 110 -> 233;
              case 111 -> 137;
              case 112 -> 120;
              case 113 -> 19;
              case 114 -> 22;
              case 115 -> 191;
              case 116 -> 230;
              case 117 -> 125;
              case 118 -> 193;
              case 119 -> 96;
              case 120 -> 237;
              case 121 -> 67;
              case 122 -> 1;
              case 123 -> 241;
              case 124 -> 190;
              case 125 -> 117;
              case 126 -> 181;
              case 127 -> 156;
              case 128 -> 231;
              case 129 -> 245;
              case 130 -> 86;
              case 131 -> 249;
              case 132 -> 133;
              case 133 -> 169;
              case 134 -> 165;
              case 135 -> 218;
              case 136 -> 99;
              case 137 -> 63;
              case 138 -> 148;
              case 139 -> 216;
              case 140 -> 69;
              case 141 -> 13;
              case 142 -> 102;
              case 143 -> 132;
              case 144 -> 6;
              case 145 -> 147;
              case 146 -> 24;
              case 147 -> 98;
              case 148 -> 179;
              case 149 -> 123;
              case 150 -> 104;
              case 151 -> 206;
              case 152 -> 73;
              case 153 -> 242;
              case 154 -> 113;
              case 155 -> 162;
              case 156 -> 12;
              case 157 -> 49;
              case 158 -> 54;
              case 159 -> 82;
              case 160 -> 21;
              case 161 -> 5;
              case 162 -> 55;
              case 163 -> 27;
              case 164 -> 32;
              case 165 -> 180;
              case 166 -> 234;
              case 167 -> 72;
              case 168 -> 219;
              case 169 -> 187;
              case 170 -> 251;
              case 171 -> 35;
              case 172 -> 213;
              case 173 -> 170;
              case 174 -> 92;
              case 175 -> 238;
              case 176 -> 255;
              case 177 -> 204;
              case 178 -> 143;
              case 179 -> 248;
              case 180 -> 97;
              case 181 -> 65;
              case 182 -> 146;
              case 183 -> 52;
              case 184 -> 60;
              case 185 -> 217;
              case 186 -> 176;
              case 187 -> 188;
              case 188 -> 247;
              case 189 -> 138;
              case 190 -> 78;
              case 191 -> 75;
              case 192 -> 240;
              case 193 -> 61;
              case 194 -> 183;
              case 195 -> 200;
              case 196 -> 43;
              case 197 -> 226;
              case 198 -> 88;
              case 199 -> 160;
              case 200 -> 40;
              case 201 -> 90;
              case 202 -> 39;
              case 203 -> 84;
              case 204 -> 4;
              case 205 -> 207;
              case 206 -> 189;
              case 207 -> 139;
              case 208 -> 243;
              case 209 -> 47;
              case 210 -> 20;
              case 211 -> 0;
              case 212 -> 201;
              case 213 -> 202;
              case 214 -> 11;
              case 215 -> 81;
              case 216 -> 70;
              case 217 -> 116;
              case 218 -> 62;
              case 219 -> 76;
              case 220 -> 126;
              case 221 -> 101;
              case 222 -> 23;
              case 223 -> 221;
              case 224 -> 2;
              case 225 -> 129;
              case 226 -> 127;
              case 227 -> 136;
              case 228 -> 26;
              case 229 -> 142;
              case 230 -> 145;
              case 231 -> 186;
              case 232 -> 94;
              case 233 -> 161;
              case 234 -> 10;
              case 235 -> 50;
              case 236 -> 103;
              case 237 -> 71;
              case 238 -> 41;
              case 239 -> 85;
              case 240 -> 244;
              case 241 -> 122;
              case 242 -> 15;
              case 243 -> 115;
              case 244 -> 114;
              case 245 -> 168;
              case 246 -> 144;
              case 247 -> 14;
              case 248 -> 105;
              case 249 -> 107;
              case 250 -> 220;
              case 251 -> 106;
              case 252 -> 119;
              case 253 -> 112;
              case 254 -> 79;
              default -> 93;
          };

      // The starting key for even positions is the low byte of salt ^ keyCode minus base, wrapped
      // into 0 to 255. For example, a low byte of 10 and a base of 20 give -10, which becomes 246.
      int key1 = ((salt ^ keyCode) & 255) - base;

      if (key1 < 0) {
        key1 += 256;
      }

      // The starting key for odd positions comes from the second byte of salt ^ keyCode, with the
      // same subtraction and wrap.
      int key2 = (((salt ^ keyCode) & 65535) >>> 8) - base;
      
      if (key2 < 0) {
        key2 += 256;
      }

      // Even and odd positions use separate keys, and each key changes after every use, so a
      // char's result depends on all earlier chars at the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ key1);
          // The next key mixes the char just decoded with the old key rotated right by 3 within 8
          // bits. For example, 9 rotates to 1 | 32, which is 33.
          key1 = (chars[i] ^ ((key1 >>> 3 | key1 << 5) & 255)) & 255;
        }
        else {
          chars[i] = (char) (chars[i] ^ key2);
          key2 = (chars[i] ^ ((key2 >>> 3 | key2 << 5) & 255)) & 255;
        }
      }

      // Storing the result means later calls for this slot return the cached string without
      // decoding again.
      decodeCache[index] = (new String(chars)).intern();
    }

    return decodeCache[index];
  }

  /**
   * Rethrows any Throwable without the compiler requiring it to be declared: T is inferred as
   * RuntimeException at the call sites, and the erased cast lets the original object through
   * unchanged. It never returns; the RuntimeException return type only lets callers write throw
   * rethrowUnchecked(x) so that the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
