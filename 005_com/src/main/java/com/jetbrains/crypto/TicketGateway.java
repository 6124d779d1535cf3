/*
 * Builds four kinds of license-server request, sends each through one shared path and returns the
 * typed reply, with nearly every step done through methods and fields that ReflectionLookup
 * resolves from a numeric id plus the caller's securityCode. Each builder XORs securityCode with
 * fixed constants to get per-step keys. It calls resolved statics to produce string parts, a build
 * number and a long it names now, puts them on the request, then hands address, request and a send
 * key to a resolved static and casts the result. sendFloatingRequest sends reflectively and reads
 * the reply from a field; only when currentSession() returns null and the code is OK does it run a
 * verification call and a numeric comparison that can throw CertificateParseException. The static
 * tables encodedStrings and decodedStrings are shared through decodeString, and every public
 * method funnels any Throwable through rethrow so reflective targets' exceptions reach the caller
 * unwrapped.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.ls.requests.AbstractRequest;
import com.jetbrains.ls.requests.ObtainTicketRequest;
import com.jetbrains.ls.requests.PingRequest;
import com.jetbrains.ls.requests.ProlongTicketRequest;
import com.jetbrains.ls.requests.ReleaseTicketRequest;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.PingResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ReleaseTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members, so every method here is called without an instance.
 */
public class TicketGateway extends BaseGateway {
  /**
   * Masked entries filled by the static initializer and indexed by the 16-bit id that decodeString
   * derives; it has exactly three slots.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a null slot means not yet decoded, and decodeString
   * fills it on first request so later calls skip the decoding loop.
   */
  private static final String[] decodedStrings;

  // Unpacks the XOR-masked string table; each chunk is prefixed by its length.
  static {
    // The three slots bound the table: a fourth chunk in packed would make strings[count++] throw
    // ArrayIndexOutOfBoundsException during class initialization, and every later use of the class
    // would then fail.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length is fixed at 75, the value of 'K'. Each later chunk's length is read
    // from the char just before that chunk.
    char chunkLength = 'K';
    // Starts at -1 because the loop increments before slicing, so the first chunk begins at 0. On
    // later passes the same increment steps past the length char read at the bottom of the loop.
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int key;
        // The mask cycles with period seven over positions within a chunk and restarts for each
        // chunk, because index is reset per chunk.
        switch (index % 7) {
          case 0: key = 9; break;
          case 1: key = 97; break;
          case 2: key = 57; break;
          case 3: key = 13; break;
          case 4: key = 90; break;
          case 5: key = 16; break;
          default: key = 20; break;
        }
        // Each char is XORed with 16 ^ key, so the effective mask is 16 ^ 9 = 25 at position 0 and
        // 16 ^ 97 = 113 at position 1. Applying the same mask twice restores the input.
        chars[index] = (char) (chars[index] ^ (16 ^ key));
        index++;
      } while (index < chars.length);
      // Interning returns the pooled instance, so equal entries share one String object.
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      // Stops once the end of a chunk reaches or passes packedLength. Otherwise offset now points
      // at the next chunk's length char.
      if (offset >= packedLength) {
        break;
      }
      // The char is used directly as an unsigned count for the next substring. A count that runs
      // past the end of packed makes substring throw and class initialization fail.
      chunkLength = packed.charAt(offset);
    }
    encodedStrings = strings;
    // Created empty with the same three slots, so decodeString can index both arrays with one id.
    decodedStrings = new String[3];
  }

  /**
   * Fills a PingRequest through reflective calls on the request rather than a constructor: three
   * derived parts, the product code, a build number, the long named now and the properties map,
   * then sends it. The five keys are securityCode XORed with distinct constants, so each step
   * receives a different value derived from the one securityCode.
   */
  public static PingResponse ping(String address, String productCode, long securityCode, Map properties) throws CertificateParseException, IOException {
    try {
      long productKey = securityCode ^ 0x14301f365e45L;
      long primaryKey = securityCode ^ 0x2efd9c315b71L;
      long securityKey = securityCode ^ 0x30dc3320f6d1L;
      long buildKey = securityCode ^ 0x2a6e727d71f9L;
      long sendKey = securityCode ^ 0x4202b83e17deL;
      PingRequest request = new PingRequest();
      Object[] args;
      Method method;

      // Splits the 64-bit key into a short (bits 48–63), an int (bits 16–47) and an int holding
      // bits 0–15, around productCode; this is the parameter shape of lookupString. For key
      // 0x1122334455667788 this gives 0x1122, 0x33445566 and 0x7788.
      args = ReflectionLookup.pack((short) (productKey >>> 48), productCode, (int) (productKey << 16 >>> 32), (int) (productKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(-7040309203421563640L, securityCode);
      Object productPart;
      try {
        // Invoked with a null receiver, which Method.invoke accepts only for a static method. The
        // result is kept as Object and passed unchanged to the next call.
        productPart = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper, so the outer catch sees the target's own exception (an
        // IOException, say) instead of InvocationTargetException.
        throw e.getTargetException();
      }
      args = ReflectionLookup.pack(productPart);
      method = ReflectionLookup.resolveMethod(-6928452257620015612L, securityCode);
      try {
        // Invoked on request, so this call changes the PingRequest created above. Each part is
        // produced by one call and then applied by the next.
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Same split as above, but with no string argument between the parts.
      args = ReflectionLookup.pack((short) (primaryKey >>> 48), (int) (primaryKey << 16 >>> 32), (int) (primaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(-6928242455880949156L, securityCode);
      Object primaryPart;
      try {
        primaryPart = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionLookup.pack(primaryPart);
      method = ReflectionLookup.resolveMethod(-6928364585415399569L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // This step passes the whole 64-bit key unsplit.
      args = ReflectionLookup.pack(securityKey);
      method = ReflectionLookup.resolveMethod(-6927016352980082927L, securityCode);
      Object securityPart;
      try {
        securityPart = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionLookup.pack(securityPart);
      method = ReflectionLookup.resolveMethod(-6927067617096649312L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The raw productCode is applied on its own, separately from the part derived from it above.
      args = ReflectionLookup.pack(productCode);
      method = ReflectionLookup.resolveMethod(-6926853166212520392L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(buildKey);
      method = ReflectionLookup.resolveMethod(-7068234668765987572L, securityCode);
      String buildNumber;
      try {
        // Cast to String; a target returning another type fails with ClassCastException, which the
        // outer catch passes on through rethrow.
        buildNumber = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The only direct setter call in this method; it runs after the derived parts and before the
      // long value and the properties are applied.
      request.setBuildNumber(buildNumber);

      args = ReflectionLookup.packEmpty();
      method = ReflectionLookup.resolveMethod(-7073391831450563689L, securityCode);
      long now;
      try {
        // The Long cast is unboxed, so a null result throws NullPointerException here.
        now = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionLookup.pack(now);
      method = ReflectionLookup.resolveMethod(-6926937288643148308L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The map is passed as-is with no null check in this method.
      args = ReflectionLookup.pack(properties);
      method = ReflectionLookup.resolveMethod(-6926713736201410439L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Sending is the last step, so every value above is on the request before it is sent; the
      // result is cast to PingResponse at return.
      args = ReflectionLookup.pack(address, request, sendKey);
      method = ReflectionLookup.resolveMethod(-6926795848017802391L, securityCode);
      Object response;
      try {
        response = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (PingResponse) response;
    } catch (Throwable thrown) {
      // Catches the unwrapped target exceptions thrown above, plus any ClassCastException or
      // NullPointerException from the casts and unboxing, and rethrows each unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Unlike ping, the derived parts are computed first and passed to the ObtainTicketRequest
   * constructor together with clientBuild, minJavaVersion and isEap. Only the build number and
   * properties are applied afterwards.
   */
  public static ObtainTicketResponse obtainTicket(String address, String productCode, int clientBuild, int minJavaVersion, long securityCode, boolean isEap, Map properties) throws CertificateParseException, IOException {
    try {
      long productKey = securityCode ^ 0x7d09bf34dad0L;
      long securityKey = securityCode ^ 0x59e593227244L;
      long primaryKey = securityCode ^ 0x47c43c33dfe4L;
      long secondaryKey = securityCode ^ 0x11df63dcc7ebL;
      long buildKey = securityCode ^ 0x4357d27ff56cL;
      long sendKey = securityCode ^ 0x2b3b183c934bL;
      Object[] args;
      Method method;

      args = ReflectionLookup.packEmpty();
      method = ReflectionLookup.resolveMethod(1820345552634629890L, securityCode);
      long now;
      try {
        // Obtained first because the constructor takes it as its first argument.
        now = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Same split as in ping, applied to this method's own productKey. Here the parts are cast to
      // String, whereas ping keeps them as Object.
      args = ReflectionLookup.pack((short) (productKey >>> 48), productCode, (int) (productKey << 16 >>> 32), (int) (productKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(1936166502594408861L, securityCode);
      String productPart;
      try {
        productPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(securityKey);
      method = ReflectionLookup.resolveMethod(1966703502269766532L, securityCode);
      String securityPart;
      try {
        securityPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // primaryKey and secondaryKey go through the same split with different XOR constants, giving
      // two separately derived parts.
      args = ReflectionLookup.pack((short) (primaryKey >>> 48), (int) (primaryKey << 16 >>> 32), (int) (primaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(1967115397889861321L, securityCode);
      String primaryPart;
      try {
        primaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack((short) (secondaryKey >>> 48), (int) (secondaryKey << 16 >>> 32), (int) (secondaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(1836780244105444576L, securityCode);
      String secondaryPart;
      try {
        secondaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Positional arguments: swapping any two of the four same-typed part strings would still
      // compile but would build a different request.
      ObtainTicketRequest request = new ObtainTicketRequest(
        now,
        productCode,
        clientBuild,
        minJavaVersion,
        isEap,
        productPart,
        securityPart,
        primaryPart,
        secondaryPart
      );

      args = ReflectionLookup.pack(buildKey);
      method = ReflectionLookup.resolveMethod(1836904861352376729L, securityCode);
      String buildNumber;
      try {
        buildNumber = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);

      // Invoked on the constructed request after the build number has been set.
      args = ReflectionLookup.pack(properties);
      method = ReflectionLookup.resolveMethod(1966445449722719468L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Same send step as in ping, using this method's own sendKey.
      args = ReflectionLookup.pack(address, request, sendKey);
      method = ReflectionLookup.resolveMethod(1966519262398713852L, securityCode);
      Object response;
      try {
        response = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ObtainTicketResponse) response;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same flow as obtainTicket, but the first derived part comes from ticketId rather than
   * productCode. The constructor takes productCode and ticketId instead of the build, Java version
   * and EAP arguments.
   */
  public static ProlongTicketResponse prolongTicket(String address, String productCode, long securityCode, String ticketId, Map properties) throws CertificateParseException, IOException {
    try {
      long productKey = securityCode ^ 0x4520481c4be7L;
      long securityKey = securityCode ^ 0x61cc640ae373L;
      long primaryKey = securityCode ^ 0x7fedcb1b4ed3L;
      long secondaryKey = securityCode ^ 0x29f694f456dcL;
      long buildKey = securityCode ^ 0x7b7e2557645bL;
      long sendKey = securityCode ^ 0x1312ef14027cL;
      Object[] args;
      Method method;

      args = ReflectionLookup.packEmpty();
      method = ReflectionLookup.resolveMethod(-8614239797867225547L, securityCode);
      long now;
      try {
        now = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // ticketId fills the string slot that productCode fills in ping and obtainTicket.
      args = ReflectionLookup.pack((short) (productKey >>> 48), ticketId, (int) (productKey << 16 >>> 32), (int) (productKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(-8364982188297494358L, securityCode);
      String productPart;
      try {
        productPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(securityKey);
      method = ReflectionLookup.resolveMethod(-8467864321204499789L, securityCode);
      String securityPart;
      try {
        securityPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack((short) (primaryKey >>> 48), (int) (primaryKey << 16 >>> 32), (int) (primaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(-8467997507806971906L, securityCode);
      String primaryPart;
      try {
        primaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack((short) (secondaryKey >>> 48), (int) (secondaryKey << 16 >>> 32), (int) (secondaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(-8625882233272226345L, securityCode);
      String secondaryPart;
      try {
        secondaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // productCode comes before ticketId here; ReleaseTicketRequest below takes them in the
      // opposite order.
      ProlongTicketRequest request = new ProlongTicketRequest(
        now,
        productCode,
        ticketId,
        productPart,
        securityPart,
        primaryPart,
        secondaryPart);

      args = ReflectionLookup.pack(buildKey);
      method = ReflectionLookup.resolveMethod(-8625863244269999954L, securityCode);
      String buildNumber;
      try {
        buildNumber = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);

      args = ReflectionLookup.pack(properties);
      method = ReflectionLookup.resolveMethod(-8467594552238178853L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(address, request, sendKey);
      method = ReflectionLookup.resolveMethod(-8467538124080832821L, securityCode);
      Object response;
      try {
        response = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A send result of another type fails this cast with ClassCastException, which rethrow
      // passes on.
      return (ProlongTicketResponse) response;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Parameter order differs from the other builders: securityCode comes first, before address.
   * Otherwise it follows prolongTicket step for step, with its own six XOR constants.
   */
  public static ReleaseTicketResponse releaseTicket(long securityCode, String address, String productCode, String ticketId, Map properties) throws CertificateParseException, IOException {
    try {
      long productKey = securityCode ^ 0x7cb6b89d98b6L;
      long securityKey = securityCode ^ 0x585a948b3022L;
      long primaryKey = securityCode ^ 0x467b3b9a9d82L;
      long secondaryKey = securityCode ^ 0x10606475858dL;
      long buildKey = securityCode ^ 0x42e8d5d6b70aL;
      long sendKey = securityCode ^ 0x2a841f95d12dL;
      Object[] args;
      Method method;

      args = ReflectionLookup.packEmpty();
      method = ReflectionLookup.resolveMethod(6567703038207102308L, securityCode);
      long now;
      try {
        now = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // As in prolongTicket, the ticket id feeds the first derived part.
      args = ReflectionLookup.pack((short) (productKey >>> 48), ticketId, (int) (productKey << 16 >>> 32), (int) (productKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(6393040618067538939L, securityCode);
      String productPart;
      try {
        productPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(securityKey);
      method = ReflectionLookup.resolveMethod(6425831642285677026L, securityCode);
      String securityPart;
      try {
        securityPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack((short) (primaryKey >>> 48), (int) (primaryKey << 16 >>> 32), (int) (primaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(6425115731163374767L, securityCode);
      String primaryPart;
      try {
        primaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack((short) (secondaryKey >>> 48), (int) (secondaryKey << 16 >>> 32), (int) (secondaryKey << 48 >>> 48));
      method = ReflectionLookup.resolveMethod(6564995197782294150L, securityCode);
      String secondaryPart;
      try {
        secondaryPart = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // ticketId is the second argument and productCode the third, the reverse of
      // ProlongTicketRequest's order.
      ReleaseTicketRequest request = new ReleaseTicketRequest(
        now,
        ticketId,
        productCode,
        productPart,
        securityPart,
        primaryPart,
        secondaryPart
      );

      args = ReflectionLookup.pack(buildKey);
      method = ReflectionLookup.resolveMethod(6565120717005913087L, securityCode);
      String buildNumber;
      try {
        buildNumber = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      request.setBuildNumber(buildNumber);

      args = ReflectionLookup.pack(properties);
      method = ReflectionLookup.resolveMethod(6425570179615207050L, securityCode);
      try {
        method.invoke(request, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionLookup.pack(address, request, sendKey);
      method = ReflectionLookup.resolveMethod(6425646448927591834L, securityCode);
      Object response;
      try {
        response = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ReleaseTicketResponse) response;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }


  /**
   * Sends any request and returns the reply read out of the send result. The checks run only when
   * currentSession() returns null and the reply code is ResponseCode.OK; any other reply is
   * returned without them.
   */
  @NotNull
  public static AbstractFloatingResponse sendFloatingRequest(String address, AbstractRequest request, long securityCode) throws CertificateParseException, IOException {
    try {
      // Despite their names, both values are securityCode XORed with constants. timeout goes to
      // the send call and connectTimeout to the verification call.
      long timeout = securityCode ^ 0x69aeaaeef7d8L;
      long connectTimeout = securityCode ^ 0x368fac351a7bL;
      // Read once before sending; a non-null value skips every check below.
      String traceParentId = CertificateParseException.currentSession();
      Object[] args;
      Method method;

      // The resolved static takes the address, a long and the request, in that order.
      args = ReflectionLookup.pack(address, timeout, request);
      method = ReflectionLookup.resolveMethod(-8646486101630609942L, securityCode);
      Object futureResponse;
      try {
        futureResponse = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The reply is read from a field of the send result rather than returned directly; a value
      // of another type fails the cast.
      AbstractFloatingResponse response = (AbstractFloatingResponse) ReflectionLookup.resolveField(-8433616190546159002L, securityCode).get(futureResponse);

      // Short-circuit order: getResponseCode() is evaluated only when traceParentId is null.
      if (traceParentId == null && response.getResponseCode() == ResponseCode.OK) {
        args = ReflectionLookup.packEmpty();
        method = ReflectionLookup.resolveMethod(-8646403662270563729L, securityCode);
        String srvVersion;
        try {
          // Called on the response with no arguments. The returned string's part before ':' is
          // parsed as a number below.
          srvVersion = (String) method.invoke(response, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // A null string stops the method with CertificateParseException, whose message comes from
        // decodeString. Without this check, the substring call below would throw
        // NullPointerException instead.
        if (srvVersion == null) {
          throw new CertificateParseException(decodeString(-1243461090 - -13555, -1243461090 - 6711, (int) securityCode));
        }

        // Checks the signed value against the data carried by the response.
        args = ReflectionLookup.packEmpty();
        method = ReflectionLookup.resolveMethod(-8646312069070739443L, securityCode);
        Object signedData;
        try {
          signedData = method.invoke(response, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The empty VerificationOption array passes no options. The call's result is discarded, so
        // it can only reject by throwing, and rethrow passes that on.
        args = ReflectionLookup.pack(connectTimeout, srvVersion, signedData, new VerificationOption[]{});
        method = ReflectionLookup.resolveMethod(-8486976729763225480L, securityCode);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Takes the digits before the first ':'; "12345:abc" yields 12345. With no ':' indexOf
        // returns -1 and substring throws StringIndexOutOfBoundsException, and a non-numeric
        // prefix throws NumberFormatException.
        long clientVersion = Long.parseLong(srvVersion.substring(0, srvVersion.indexOf(':')));

        args = ReflectionLookup.packEmpty();
        method = ReflectionLookup.resolveMethod(-8500542537184617399L, securityCode);
        long now;
        try {
          now = (Long) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Equal values pass; only a prefix strictly below the resolved long throws. For example,
        // 12345 against 12346 throws, while 12345 against 12345 returns the response.
        if (clientVersion < now) {
          throw new CertificateParseException(decodeString(-1243461090 - -13554, -1243461090 - -5626, (int) securityCode));
        }
      }
      // Also reached directly when the checks were skipped.
      return response;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }


  /**
   * Reverses the builders' key split to rebuild a 64-bit securityCode from a short, an int and an
   * int. It then either returns a decoded table string or delegates to one of two resolved
   * statics, chosen by comparing value with that string.
   */
  public static String lookupString(short keyHigh, String value, int keyMiddle, int keyLow) {
    try {
      // Round trip: 0x1122, 0x33445566 and 0x7788 give 0x1122000000000000 | 0x0000334455660000 |
      // 0x7788 = 0x1122334455667788. The shifts discard the sign-extension bits, so negative parts
      // reassemble correctly too.
      long securityCode = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long matchKey = securityCode ^ 0x618add1e3699L;
      long otherKey = securityCode ^ 0x7a47a3d3db28L;
      String traceParentId = CertificateParseException.currentSession();

      // The (int) cast keeps only the low 32 bits of securityCode for decoding.
      String localString = decodeString(317320470 + 18803, 317320470 + 11635, (int) securityCode);
      // When currentSession() returns non-null, the decoded string itself is returned and value is
      // ignored.
      if (traceParentId != null) {
        return localString;
      }

      Object[] args;
      Method method;
      // equals is called on the decoded string, so a null value simply takes the else branch.
      if (localString.equals(value)) {
        args = ReflectionLookup.pack(matchKey);
        method = ReflectionLookup.resolveMethod(-4496323648634543473L, securityCode);
      } else {
        args = ReflectionLookup.pack(otherKey);
        // Same single-long call shape as the matching branch, with a different key and a different
        // resolved target.
        method = ReflectionLookup.resolveMethod(-4346265161670428498L, securityCode);
      }
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }


  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int id, int seed, int securityCode) {
    // The id is XORed with the low 32 bits of securityCode and a constant, then cut to 16 bits.
    // The result must be 0, 1 or 2, because both arrays have three slots; any other value makes
    // the array access throw.
    id ^= securityCode ^ 0xFFFFF494;

    id &= 0x0000FFFF;

    // A cache hit returns at once; only the final string is kept, not any decoding state.
    String result = decodedStrings[id];
    if (result == null) {
      char[] chars = encodedStrings[id].toCharArray();

      // The low byte of the first char selects a table value. The loop below still decodes that
      // first char like any other.
      int keyMask = chars[0] & 0xFF;

      switch (keyMask) {
        case 0: keyMask = 0x2a; break;
        case 1: keyMask = 0x57; break;
        case 2: keyMask = 0xab; break;
        case 3: keyMask = 0xa2; break;
        case 4: keyMask = 0x67; break;
        case 5: keyMask = 0x63; break;
        case 6: keyMask = 0x9c; break;
        case 7: keyMask = 0xcc; break;
        case 8: keyMask = 0xed; break;
        case 9: keyMask = 0x16; break;
        case 10: keyMask = 0x84; break;
        case 11: keyMask = 0x72; break;
        case 12: keyMask = 0x0d; break;
        case 13: keyMask = 0x4d; break;
        case 14: keyMask = 0xd2; break;
        case 15: keyMask = 0x20; break;
        case 16: keyMask = 0x8c; break;
        case 17: keyMask = 0x7d; break;
        case 18: keyMask = 0x49; break;
        case 19: keyMask = 0xa1; break;
        case 20: keyMask = 0x54; break;
        case 21: keyMask = 0x29; break;
        case 22: keyMask = 0x9b; break;
        case 23: keyMask = 0x55; break;
        case 24: keyMask = 0xf8; break;
        case 25: keyMask = 0x85; break;
        case 26: keyMask = 0x65; break;
        case 27: keyMask = 0xc0; break;
        case 28: keyMask = 0x09; break;
        case 29: keyMask = 0x81; break;
        case 30: keyMask = 0x56; break;
        case 31: keyMask = 0x32; break;
        case 32: keyMask = 0xe1; break;
        case 33: keyMask = 0xf0; break;
        case 34: keyMask = 0x78; break;
        case 35: keyMask = 0xd5; break;
        case 36: keyMask = 0x71; break;
        case 37: keyMask = 0x73; break;
        case 38: keyMask = 0x8e; break;
        case 39: keyMask = 0xf4; break;
        case 40: keyMask = 0xd0; break;
        case 41: keyMask = 0xa4; break;
        case 42: keyMask = 0x1e; break;
        case 43: keyMask = 0x0f; break;
        case 44: keyMask = 0x8a; break;
        case 45: keyMask = 0x7c; break;
        case 46: keyMask = 0x18; break;
        case 47: keyMask = 0x99; break;
        case 48: keyMask = 0x36; break;
        case 49: keyMask = 0x98; break;
        case 50: keyMask = 0x68; break;
        case 51: keyMask = 0x15; break;
        case 52: keyMask = 0x11; break;
        case 53: keyMask = 0xba; break;
        case 54: keyMask = 0x2d; break;
        case 55: keyMask = 0xdf; break;
        case 56: keyMask = 0x1a; break;
        case 57: keyMask = 0x22; break;
        case 58: keyMask = 0x24; break;
        case 59: keyMask = 0x25; break;
        case 60: keyMask = 0x51; break;
        case 61: keyMask = 0xcf; break;
        case 62: keyMask = 0x33; break;
        case 63: keyMask = 0xaf; break;
        case 64: keyMask = 0x08; break;
        case 65: keyMask = 0xec; break;
        case 66: keyMask = 0x88; break;
        case 67: keyMask = 0x39; break;
        case 68: keyMask = 0x48; break;
        case 69: keyMask = 0xb5; break;
        case 70: keyMask = 0xa9; break;
        case 71: keyMask = 0xf9; break;
        case 72: keyMask = 0xf1; break;
        case 73: keyMask = 0xc3; break;
        case 74: keyMask = 0xee; break;
        case 75: keyMask = 0xa3; break;
        case 76: keyMask = 0x12; break;
        case 77: keyMask = 0x50; break;
        case 78: keyMask = 0x47; break;
        case 79: keyMask = 0x4a; break;
        case 80: keyMask = 0xc1; break;
        case 81: keyMask = 0xdd; break;
        case 82: keyMask = 0x75; break;
        case 83: keyMask = 0x06; break;
        case 84: keyMask = 0x34; break;
        case 85: keyMask = 0x27; break;
        case 86: keyMask = 0x97; break;
        case 87: keyMask = 0xd7; break;
        case 88: keyMask = 0x3b; break;
        case 89: keyMask = 0xd9; break;
        case 90: keyMask = 0x5a; break;
        case 91: keyMask = 0x7a; break;
        case 92: keyMask = 0x79; break;
        case 93: keyMask = 0x69; break;
        case 94: keyMask = 0x37; break;
        case 95: keyMask = 0x93; break;
        case 96: keyMask = 0x66; break;
        case 97: keyMask = 0x9a; break;
        case 98: keyMask = 0x59; break;
        case 99: keyMask = 0xf3; break;
        case 100: keyMask = 0x4e; break;
        case 101: keyMask = 0x3a; break;
        case 102: keyMask = 0xe5; break;
        case 103: keyMask = 0x6d; break;
        case 104: keyMask = 0xe2; break;
        case 105: keyMask = 0xc8; break;
        case 106: keyMask = 0x89; break;
        case 107: keyMask = 0x5c; break;
        case 108: keyMask = 0x82; break;
        case 109: keyMask = 0xb7; break;
        case 110: keyMask = 0x8f; break;
        case 111: keyMask = 0x05; break;
        case 112: keyMask = 0x2e; break;
        case 113: keyMask = 0x70; break;
        case 114: keyMask = 0xfd; break;
        case 115: keyMask = 0x3c; break;
        case 116: keyMask = 0x3d; break;
        case 117: keyMask = 0x40; break;
        case 118: keyMask = 0x5d; break;
        case 119: keyMask = 0x0a; break;
        case 120: keyMask = 0x02; break;
        case 121: keyMask = 0x80; break;
        case 122: keyMask = 0x6c; break;
        case 123: keyMask = 0xc5; break;
        case 124: keyMask = 0xf6; break;
        case 125: keyMask = 0xf2; break;
        case 126: keyMask = 0x76; break;
        case 127: keyMask = 0xa0; break;
        case 128: keyMask = 0xdb; break;
        case 129: keyMask = 0xef; break;
        case 130: keyMask = 0xa7; break;
        case 131: keyMask = 0x28; break;
        case 132: keyMask = 0x6b; break;
        case 133: keyMask = 0xae; break;
        case 134: keyMask = 0x2c; break;
        case 135: keyMask = 0x35; break;
        case 136: keyMask = 0x4b; break;
        case 137: keyMask = 0xda; break;
        case 138: keyMask = 0xb4; break;
        case 139: keyMask = 0xe8; break;
        case 140: keyMask = 0x1d; break;
        case 141: keyMask = 0xfe; break;
        case 142: keyMask = 0x9d; break;
        case 143: keyMask = 0x23; break;
        case 144: keyMask = 0xff; break;
        case 145: keyMask = 0xca; break;
        case 146: keyMask = 0x8d; break;
        case 147: keyMask = 0x07; break;
        case 148: keyMask = 0x2b; break;
        case 149: keyMask = 0x00; break;
        case 150: keyMask = 0xbc; break;
        case 151: keyMask = 0xaa; break;
        case 152: keyMask = 0x30; break;
        case 153: keyMask = 0x91; break;
        case 154: keyMask = 0xb9; break;
        case 155: keyMask = 0xfb; break;
        case 156: keyMask = 0x90; break;
        case 157: keyMask = 0x14; break;
        case 158: keyMask = 0xea; break;
        case 159: keyMask = 0x87; break;
        case 160: keyMask = 0x83; break;
        case 161: keyMask = 0xde; break;
        case 162: keyMask = 0x10; break;
        case 163: keyMask = 0xe6; break;
        case 164: keyMask = 0x19; break;
        case 165: keyMask = 0x4f; break;
        case 166: keyMask = 0xd3; break;
        case 167: keyMask = 0x42; break;
        case 168: keyMask = 0xbb; break;
        case 169: keyMask = 0x03; break;
        case 170: keyMask = 0x2f; break;
        case 171: keyMask = 0xce; break;
        case 172: keyMask = 0x5b; break;
        case 173: keyMask = 0x43; break;
        case 174: keyMask = 0x1b; break;
        case 175: keyMask = 0x21; break;
        case 176: keyMask = 0xa8; break;
        case 177: keyMask = 0x26; break;
        case 178: keyMask = 0x96; break;
        case 179: keyMask = 0x60; break;
        case 180: keyMask = 0xe3; break;
        case 181: keyMask = 0x53; break;
        case 182: keyMask = 0xeb; break;
        case 183: keyMask = 0xc6; break;
        case 184: keyMask = 0x3f; break;
        case 185: keyMask = 0x52; break;
        case 186: keyMask = 0xf7; break;
        case 187: keyMask = 0x7e; break;
        case 188: keyMask = 0x0e; break;
        case 189: keyMask = 0xad; break;
        case 190: keyMask = 0x46; break;
        case 191: keyMask = 0x62; break;
        case 192: keyMask = 0x0c; break;
        case 193: keyMask = 0xb1; break;
        case 194: keyMask = 0xc2; break;
        case 195: keyMask = 0xc7; break;
        case 196: keyMask = 0xac; break;
        case 197: keyMask = 0x13; break;
        case 198: keyMask = 0x6f; break;
        case 199: keyMask = 0xb8; break;
        case 200: keyMask = 0x01; break;
        case 201: keyMask = 0x86; break;
        case 202: keyMask = 0x17; break;
        case 203: keyMask = 0xfa; break;
        case 204: keyMask = 0x6e; break;
        case 205: keyMask = 0x1f; break;
        case 206: keyMask = 0x3e; break;
        case 207: keyMask = 0xcb; break;
        case 208: keyMask = 0xd8; break;
        case 209: keyMask = 0x1c; break;
        case 210: keyMask = 0xd6; break;
        case 211: keyMask = 0x95; break;
        case 212: keyMask = 0x7f; break;
        case 213: keyMask = 0xe4; break;
        case 214: keyMask = 0x61; break;
        case 215: keyMask = 0xb6; break;
        case 216: keyMask = 0xbd; break;
        case 217: keyMask = 0xcd; break;
        case 218: keyMask = 0x44; break;
        case 219: keyMask = 0xe0; break;
        case 220: keyMask = 0x41; break;
        case 221: keyMask = 0x0b; break;
        case 222: keyMask = 0x9f; break;
        case 223: keyMask = 0x9e; break;
        case 224: keyMask = 0xe9; break;
        case 225: keyMask = 0x64; break;
        case 226: keyMask = 0xa5; break;
        case 227: keyMask = 0xf5; break;
        case 228: keyMask = 0x4c; break;
        case 229: keyMask = 0x8b; break;
        case 230: keyMask = 0xd1; break;
        case 231: keyMask = 0xb2; break;
        case 232: keyMask = 0xbe; break;
        case 233: keyMask = 0xc4; break;
        case 234: keyMask = 0xd4; break;
        case 235: keyMask = 0x04; break;
        case 236: keyMask = 0x7b; break;
        case 237: keyMask = 0x74; break;
        case 238: keyMask = 0x6a; break;
        case 239: keyMask = 0xdc; break;
        case 240: keyMask = 0x5f; break;
        case 241: keyMask = 0x77; break;
        case 242: keyMask = 0x92; break;
        case 243: keyMask = 0x94; break;
        case 244: keyMask = 0x5e; break;
        case 245: keyMask = 0xe7; break;
        case 246: keyMask = 0xc9; break;
        case 247: keyMask = 0xbf; break;
        case 248: keyMask = 0x31; break;
        case 249: keyMask = 0xfc; break;
        case 250: keyMask = 0xb0; break;
        case 251: keyMask = 0xa6; break;
        case 252: keyMask = 0x45; break;
        case 253: keyMask = 0x38; break;
        case 254: keyMask = 0xb3; break;
        default: keyMask = 0x58; break;
      }
      int shift1 = keyMask;
      // seed and securityCode combine into a 16-bit key: its low byte starts the even-position
      // stream and its high byte the odd-position stream.
      int key = (securityCode ^ seed) & 0x0000FFFF;
      // Subtracts the table value modulo 256. A low byte of 0x10 with table value 0x2a gives 16 −
      // 42 = −26, which the next line corrects to 230.
      int shift2 = (key & 0x000000FF) - keyMask;

      if (shift2 < 0) shift2 += 256;

      int key2 = key;
      // The same subtraction for the high byte, against the table value saved in shift1 above.
      shift1 = (key2 >>> 8) - shift1;

      if (shift1 < 0) shift1 += 256;

      int index = 0;
      // Two interleaved key streams: even indexes use shift2 and odd indexes use shift1. Each is
      // updated from its own previous key and the char just decoded, so the two streams never read
      // each other.
      while (index < chars.length) {
        int mask = shift2;
        int bit = index % 2;
        if (bit == 0) {
          chars[index] = (char)(chars[index] ^ mask);
          // Rotates the 8-bit key right by 3 and mixes in the decoded char; key 0x01 becomes 0x20
          // before the XOR. The & 0xFF drops the bits that int shifting pushes above bit 7, along
          // with any char bits above 8.
          shift2 = (mask >>> 3 | mask << 5) ^ chars[index];
          shift2 &= 0x000000FF;
        } else {
          chars[index] = (char)(chars[index] ^ shift1);
          // The same update for the odd stream, using its own previous key.
          shift1 = (shift1 >>> 3 | shift1 << 5) ^ chars[index];
          shift1 &= 0x000000FF;
        }
        index++;
      }

      result = new String(chars).intern();
      // Filled only after the whole loop has run, so every call with this id after the first
      // returns this same interned instance.
      decodedStrings[id] = result;
    }

    return result;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original object is thrown as-is, whether
    // checked or not. The RuntimeException return type lets callers write throw rethrow(...) as a
    // terminating statement, although nothing is ever returned.
    throw (T) thrown;
  }
}
