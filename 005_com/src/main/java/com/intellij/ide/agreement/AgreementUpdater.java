/*
 * Asks a licensing service whether a newer version of an end-user agreement exists and, on a
 * successful reply with non-empty content, stores that content through EndUserAgreement. The
 * constructor captures the product code, agreement id, major-release build date and EAP flag, and
 * all of them are sent with each request. updateAgreement reads the accepted version, walks a
 * reflective chain of calls to find the user id and, for a LicensedAsset, the license id, then
 * hands off to fetchAndUpdateAgreement, which sends the request and logs the outcome. Every
 * reflective call and every log or error text goes through invoke and decode, which both depend on
 * the static tables being built first.
 */
package com.intellij.ide.agreement;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ClientState;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.licensing.assets.AssetDescriptor;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.crypto.CertificateParseException;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Checks whether a newer version of an end-user agreement is available and stores its content.
 */
public class AgreementUpdater {

  /**
   * Created in the static block only after the string tables exist, because its category name is
   * itself produced by decode.
   */
  private static final Logger LOG;
  private static final String SPARE_TEXT;

  private final @NotNull String productCode;
  private final @NotNull String agreementId;
  /**
   * The build date rendered with a decoded date pattern and parsed as a number, so that it can go
   * into the request as a long.
   */
  private final long buildDate;
  private final boolean eap;

  /**
   * Packed entries filled once by the static block; decode reads them by index, so its size of 23
   * bounds every valid index.
   */
  private static final String[] ENCODED;
  /**
   * Lazily filled cache parallel to ENCODED; an entry stays null until decode first asks for that
   * index.
   */
  private static final String[] DECODED;

  static {
    // Only the low 32 bits of this value reach decode, through the int cast below.
    long key = 5080193041782L;
    String[] table = new String[23];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk length is fixed here; every later chunk length is read from the character
    // stored just before that chunk.
    int chunkLength = 8;
    int position = -1;
    // Combined with the per-position mask below, so each character is XORed with xorKey ^ mask.
    int xorKey = 93;
    boolean secondPart = false;
    while (true) {
      position++;
      // Position was advanced past the length character, so this slice holds exactly chunkLength
      // characters of payload.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the chunk positions, so positions 0 and 7 share the
        // mask 39.
        switch (index % 7) {
          case 0:
            mask = 39;
            break;
          case 1:
            mask = 30;
            break;
          case 2:
            mask = 76;
            break;
          case 3:
            mask = 24;
            break;
          case 4:
            mask = 64;
            break;
          case 5:
            mask = 29;
            break;
          default:
            mask = 114;
            break;
        }
        chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
        index++;
      }
      while (index < chars.length);
      // Entries are stored in the order the chunks appear, the first text's chunks followed by the
      // second's.
      table[count++] = new String(chars).intern();
      position += chunkLength;
      // When text remains, the character at the new position is the next chunk's length, and the
      // continue skips over it with position++.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // The loop ends only after the second text runs out; running out of the first text switches
      // to the second.
      if (secondPart) {
        break;
      }
      // the rest of the table comes from a second packed text with its own key
      packed = "";
      packedLength = "".length();
      chunkLength = 15;
      position = -1;
      xorKey = 97;
      secondPart = true;
    }
    // Both arrays must be assigned before the decode calls below, since decode reads ENCODED and
    // writes DECODED.
    ENCODED = table;
    DECODED = new String[23];
    // The long key is cast to int here, exactly as every other decode caller does.
    SPARE_TEXT = decode(753244212, 753247660, (int)key);
    LOG = Logger.getInstance(decode(753259290 - 15089, 753259290 - 9301, (int)key));
  }

  /**
   * Builds an updater for one product and agreement and snapshots the build facts that are sent
   * with every request.
   */
  public AgreementUpdater(@NotNull String productCode, @NotNull String agreementId) {
    long key = 41737386842642L;
    int[] flags = FlowFlags.get();
    // Each null argument is reported through $$$throwArgumentError with its position (0 or 1),
    // which raises IllegalArgumentException before any field is set.
    if (productCode == null) {
      $$$throwArgumentError(0);
    }
    if (agreementId == null) {
      $$$throwArgumentError(1);
    }
    this.productCode = productCode;
    this.agreementId = agreementId;
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    // The decoded pattern must render the date as digits only; otherwise Long.parseLong throws
    // NumberFormatException and construction fails.
    buildDate = Long.parseLong(new SimpleDateFormat(decode(1105313310 + (char)-30424, -1105313310 - 31744, (int)key), Locale.US)
                                 .format(appInfo.getMajorReleaseBuildDate().getTime()));
    this.eap = appInfo.isEAP();
    // Runs only when FlowFlags.get() returned a non-null array.
    if (flags != null) {
      ApplicationContext.storeFlags(new int[3]);
    }
  }

  /**
   * Wraps EndUserAgreement.getAcceptedVersion and turns a null result into an
   * IllegalStateException via code 2, so callers can rely on a non-null Version.
   */
  private @NotNull Version getAcceptedVersion() {
    Version version = EndUserAgreement.getAcceptedVersion(agreementId);
    if (version == null) {
      $$$throwArgumentError(2);
    }
    return version;
  }

  /**
   * Runs the whole update and swallows any failure once the reflective calls start; the version
   * lookup before the try can still throw.
   */
  public void updateAgreement() {
    long key = 80091869641372L;
    // Each argument key is the method key XORed with its own constant, so changing key changes
    // every derived value together.
    long contextArgsKey = key ^ 0x769060693945L;
    // Splits the 48-bit value into its top 16, middle 32 and low 16 bits; for 0x0001_00000002_0003
    // this gives 1, 2 and 3.
    int contextHigh = (int)(contextArgsKey >>> 48);
    int contextMid = (int)(contextArgsKey << 16 >>> 32);
    int contextLow = (int)(contextArgsKey << 48 >>> 48);
    long stateArgsKey = key ^ 0x5c096318d271L;
    long assetArgsKey = key ^ 0x62df9e893920L;
    int assetHigh = (int)(assetArgsKey >>> 48);
    int assetMid = (int)(assetArgsKey << 16 >>> 32);
    int assetLow = (int)(assetArgsKey << 48 >>> 48);
    long sourceArgsKey = key ^ 0x5d23fa30e074L;
    long accountArgsKey = key ^ 0x5e4c31404d3eL;
    long fallbackUserArgsKey = key ^ 0x449086439621L;
    long licenseArgsKey = key ^ 0x3a9e67878fc6L;
    int[] flags = FlowFlags.get();
    // Called before the try, so an IllegalStateException for a missing accepted version escapes
    // updateAgreement instead of being swallowed.
    Version cachedVersion = getAcceptedVersion();
    if (flags == null) {
      // With no known accepted version there is nothing to compare against, so no request is made.
      if (cachedVersion.isUnknown()) {
        return;
      }
      LOG.info(decode(680515440 + 4185, -680515440 - 6363, (int)key) + agreementId
               + decode(680515440 + 4186, 680515440 - 2653, (int)key));
    }
    // Any Throwable from here on, including rethrown IOException and CertificateParseException
    // from fetchAndUpdateAgreement, ends the update silently.
    try {
      String licenseId = null;
      // A null target means the resolved method is called as a static method; its result is the
      // start of the lookup chain.
      ApplicationContext context = (ApplicationContext)invoke(
        null, ReflectionLookup.pack((short)contextHigh, contextMid, contextLow), 8928738561880181012L, key);
      // Each later call uses the previous result as its target, so a null anywhere in the chain
      // makes the following call fail and the catch ends the update.
      ClientState clientState = (ClientState)invoke(
        context, ReflectionLookup.pack(stateArgsKey), 8870978174166371832L, key);
      AssetDescriptor asset = (AssetDescriptor)invoke(
        clientState, ReflectionLookup.pack((short)assetHigh, assetMid, assetLow), 8927960029590572758L, key);
      // A second, independent chain that starts from another static call and leads to the user id.
      Object source = invoke(null, ReflectionLookup.pack(sourceArgsKey), 8884863498476960148L, key);
      Object account = invoke(source, ReflectionLookup.pack(accountArgsKey), 8866543145296095327L, key);
      // packEmpty supplies the arguments for a call that takes none.
      String userId = (String)invoke(account, ReflectionLookup.packEmpty(), 8866520757642452436L, key);
      // When FlowFlags.get() is null, the license fields are read only from a LicensedAsset; for
      // any other asset, licenseId stays null.
      if (flags != null || asset instanceof LicensedAsset) {
        LicensedAsset licensedAsset = (LicensedAsset)asset;
        String assetLicenseId = userId;
        if (flags == null) {
          // The asset supplies a fallback user id only when the account chain gave none.
          if (userId == null) {
            userId = (String)invoke(licensedAsset, ReflectionLookup.pack(fallbackUserArgsKey), 8886703863547014872L, key);
          }
          // When FlowFlags.get() is null, this replaces the userId value copied in just above, so
          // the license id always comes from the asset.
          assetLicenseId = (String)invoke(licensedAsset, ReflectionLookup.pack(licenseArgsKey), 8703765585347336126L, key);
        }
        licenseId = assetLicenseId;
      }
      // licenseId and userId may both be null here; they are passed on as they are.
      fetchAndUpdateAgreement(cachedVersion, licenseId, userId);
    }
    catch (Throwable e) {
      // failures of the update are ignored
    }
  }

  /**
   * Sends the agreement request and stores new content on success; other replies and I/O or
   * certificate failures are only logged, and those two failures are rethrown.
   */
  private void fetchAndUpdateAgreement(@NotNull Version cachedVersion,
                                       @Nullable String licenseId,
                                       @Nullable String userId) throws IOException, CertificateParseException {
    long key = 109886895311064L;
    long requestArgsKey = key ^ 0x2b21de270f6L;
    int[] flags = FlowFlags.get();
    if (cachedVersion == null) {
      $$$throwArgumentError(3);
    }
    // Carries a failure reason from either the reply or an exception to the logging below; it
    // stays null on success.
    String errorMessage = null;
    try {
      try {
        // The arguments are, in order, product code, agreement id, accepted version text, license
        // id, user id, a null slot, build date and EAP flag.
        ObtainAgreementResponse response = (ObtainAgreementResponse)invoke(
          null,
          ReflectionLookup.pack(requestArgsKey, productCode, agreementId, cachedVersion.toString(), licenseId, userId,
                                    null, buildDate, eap),
          5291299024766327541L, key);

        // With a null FlowFlags.get() result, a reply whose code is ResponseCode.OK is treated as
        // success; any other code goes to the else branch.
        if (flags == null &&
            (ResponseCode)invoke(response, ReflectionLookup.packEmpty(), 5543773721835389767L, key) == ResponseCode.OK) {
          String content = (String)invoke(response, ReflectionLookup.packEmpty(), 5543917939430941854L, key);
          // Only non-empty content replaces the stored agreement; a null or empty body is logged
          // and leaves the stored text unchanged.
          if (content != null && !content.isEmpty()) {
            LOG.info(decode(-157021860 - 13261, -157021860 - 30531, (int)key) + agreementId
                     + decode(-157021860 - 13268, 157021860 + 26010, (int)key));
            EndUserAgreement.updateContent(agreementId, content);
          }
          else {
            LOG.info(decode(-157021860 - 13267, 157021860 + 13887, (int)key) + agreementId
                     + decode(-157021860 - 13266, 157021860 + 20123, (int)key));
          }
        }
        else {
          // A non-OK reply does not throw; its message is kept and logged after the try.
          errorMessage = (String)invoke(response, ReflectionLookup.packEmpty(), 5543687012139588402L, key);
        }
      }
      catch (IOException | CertificateParseException e) {
        // The message is saved before rethrowing so that the outer catch can log it with the
        // agreement id.
        errorMessage = e.getMessage();
        throw e;
      }
    }
    catch (Throwable e) {
      // Logs only when a message was captured, so an exception with a null message is rethrown
      // without a log line.
      if (errorMessage != null) {
        LOG.info(decode(-157021860 - 13271, -157021860 + -(char)-31072, (int)key) + agreementId
                 + decode(-157021860 - 13270, 157021860 + 13392, (int)key) + errorMessage);
      }
      // The exception still reaches updateAgreement, which ignores it.
      throw e;
    }
    // Reached only without an exception, so this logs the reason for a non-OK reply.
    if (errorMessage != null) {
      LOG.info(decode(-157021860 - 13265, -157021860 - 5632, (int)key) + agreementId
               + decode(-157021860 - 13272, 157021860 + 7220, (int)key) + errorMessage);
    }
  }

  /**
   * Resolves the method with the given id and calls it, rethrowing whatever the called method threw.
   */
  private static Object invoke(Object target, Object[] args, long methodId, long key)
    throws IOException, CertificateParseException {
    // The method is found by the numeric id and key alone; the caller's cast then assumes the
    // matching return type.
    Method method = ReflectionLookup.resolveMethod(methodId, key);
    try {
      // A null target calls a static method; args must already match the parameter list.
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwrapping lets callers catch the called method's own IOException or
      // CertificateParseException rather than InvocationTargetException.
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      // Rethrown as is, so the caller sees the access failure itself.
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds and throws the error for a failed not-null check: code 0 for productCode, 1 for
   * agreementId, 2 for a null accepted version and 3 for cachedVersion.
   */
  private static void $$$throwArgumentError(int n) {
    long key = 80859402269079L;
    int[] flags = FlowFlags.get();
    String template;
    // Code 2 uses its own template because it reports a null result rather than a null argument.
    switch (n) {
      case 2: {
        template = decode(1947044850 - 7972, 1947044850 - 7051, (int)key);
        break;
      }
      default: {
        template = decode(1947044850 - 7971, -1947044850 - -9970, (int)key);
        break;
      }
    }
    // When FlowFlags.get() is null, code 2 needs two format arguments and every other code needs
    // three.
    Object[] objectArray = new Object[flags != null ? n : n == 2 ? 2 : 3];
    if (flags == null) {
      switch (n) {
        case 1: {
          objectArray[0] = decode(1947044850 - 7974, 1947044850 - 22625, (int)key);
          break;
        }
        case 2: {
          objectArray[0] = decode(1947044850 - 7967, 1947044850 - 8096, (int)key);
          break;
        }
        case 3: {
          objectArray[0] = decode(1947044850 - 7968, 1947044850 - 9631, (int)key);
          break;
        }
        default: {
          objectArray[0] = decode(1947044850 - 7973, 1947044850 - 29276, (int)key);
          break;
        }
      }
    }
    // With a null FlowFlags.get(), every code except 2 fills slot 1 here; code 2 fills it in the
    // next step.
    if (n != 2) {
      objectArray[1] = decode(1947044850 - 7969, 1947044850 - 31726, (int)key);
    }
    // Overwrites or fills slot 1 for code 2, or whenever FlowFlags.get() was non-null.
    if (n == 2 || flags != null) {
      objectArray[1] = decode(1947044850 - 7970, 1947044850 - 17372, (int)key);
    }
    // Slot 2 for codes 0 and 1; code 3 fills it in the next step and code 2 has no slot 2.
    if (n != 2 && n != 3) {
      objectArray[2] = decode(1947044850 - 7963, 1947044850 - 9031, (int)key);
    }
    // Code 3 gets its own third argument, so codes 0 and 1 share one text and code 3 has another.
    if (n == 3 || flags != null) {
      objectArray[2] = decode(1947044850 - 7964, -1947044850 - -10788, (int)key);
    }
    // The decoded template must have as many format specifiers as the array has slots.
    String message = String.format(template, objectArray);
    RuntimeException exception;
    // A null result (code 2) is an IllegalStateException; a null argument is an
    // IllegalArgumentException.
    switch (n) {
      case 2: {
        exception = new IllegalStateException(message);
        break;
      }
      default: {
        exception = new IllegalArgumentException(message);
        break;
      }
    }
    throw exception;
  }

  /**
   * Decodes an entry of the packed string table and caches the result.
   */
  private static String decode(int slot, int seed, int key) {
    // Only the low 16 bits select the entry, so the result must fall below 23 or the array access
    // throws ArrayIndexOutOfBoundsException.
    int index = (slot ^ key ^ 0xffff9d54) & 0xffff;
    // Each entry is worked out only once; later calls with the same index return the cached String
    // and ignore seed.
    if (DECODED[index] == null) {
      char[] a = ENCODED[index].toCharArray();
      int delta;
      // The low byte of the first encoded character picks a delta between 0 and 255 from this
      // lookup.
      switch (a[0] & 0xff) {
        case 0:
          delta = 62;
          break;
        case 1:
          delta = 85;
          break;
        case 2:
          delta = 185;
          break;
        case 3:
          delta = 108;
          break;
        case 4:
          delta = 22;
          break;
        case 5:
          delta = 175;
          break;
        case 6:
          delta = 35;
          break;
        case 7:
          delta = 178;
          break;
        case 8:
          delta = 250;
          break;
        case 9:
          delta = 167;
          break;
        case 10:
          delta = 189;
          break;
        case 11:
          delta = 200;
          break;
        case 12:
          delta = 19;
          break;
        case 13:
          delta = 113;
          break;
        case 14:
          delta = 228;
          break;
        case 15:
          delta = 245;
          break;
        case 16:
          delta = 128;
          break;
        case 17:
          delta = 121;
          break;
        case 18:
          delta = 59;
          break;
        case 19:
          delta = 74;
          break;
        case 20:
          delta = 95;
          break;
        case 21:
          delta = 38;
          break;
        case 22:
          delta = 226;
          break;
        case 23:
          delta = 171;
          break;
        case 24:
          delta = 32;
          break;
        case 25:
          delta = 81;
          break;
        case 26:
          delta = 131;
          break;
        case 27:
          delta = 97;
          break;
        case 28:
          delta = 209;
          break;
        case 29:
          delta = 243;
          break;
        case 30:
          delta = 11;
          break;
        case 31:
          delta = 146;
          break;
        case 32:
          delta = 188;
          break;
        case 33:
          delta = 29;
          break;
        case 34:
          delta = 229;
          break;
        case 35:
          delta = 99;
          break;
        case 36:
          delta = 230;
          break;
        case 37:
          delta = 181;
          break;
        case 38:
          delta = 129;
          break;
        case 39:
          delta = 94;
          break;
        case 40:
          delta = 222;
          break;
        case 41:
          delta = 6;
          break;
        case 42:
          delta = 43;
          break;
        case 43:
          delta = 117;
          break;
        case 44:
          delta = 28;
          break;
        case 45:
          delta = 176;
          break;
        case 46:
          delta = 66;
          break;
        case 47:
          delta = 236;
          break;
        case 48:
          delta = 206;
          break;
        case 49:
          delta = 55;
          break;
        case 50:
          delta = 151;
          break;
        case 51:
          delta = 44;
          break;
        case 52:
          delta = 220;
          break;
        case 53:
          delta = 3;
          break;
        case 54:
          delta = 133;
          break;
        case 55:
          delta = 82;
          break;
        case 56:
          delta = 139;
          break;
        case 57:
          delta = 144;
          break;
        case 58:
          delta = 183;
          break;
        case 59:
          delta = 31;
          break;
        case 60:
          delta = 161;
          break;
        case 61:
          delta = 242;
          break;
        case 62:
          delta = 164;
          break;
        case 63:
          delta = 152;
          break;
        case 64:
          delta = 153;
          break;
        case 65:
          delta = 10;
          break;
        case 66:
          delta = 192;
          break;
        case 67:
          delta = 199;
          break;
        case 68:
          delta = 204;
          break;
        case 69:
          delta = 136;
          break;
        case 70:
          delta = 180;
          break;
        case 71:
          delta = 147;
          break;
        case 72:
          delta = 36;
          break;
        case 73:
          delta = 52;
          break;
        case 74:
          delta = 23;
          break;
        case 75:
          delta = 193;
          break;
        case 76:
          delta = 101;
          break;
        case 77:
          delta = 221;
          break;
        case 78:
          delta = 87;
          break;
        case 79:
          delta = 187;
          break;
        case 80:
          delta = 8;
          break;
        case 81:
          delta = 165;
          break;
        case 82:
          delta = 4;
          break;
        case 83:
          delta = 172;
          break;
        case 84:
          delta = 83;
          break;
        case 85:
          delta = 84;
          break;
        case 86:
          delta = 138;
          break;
        case 87:
          delta = 248;
          break;
        case 88:
          delta = 168;
          break;
        case 89:
          delta = 140;
          break;
        case 90:
          delta = 252;
          break;
        case 91:
          delta = 116;
          break;
        case 92:
          delta = 232;
          break;
        case 93:
          delta = 69;
          break;
        case 94:
          delta = 37;
          break;
        case 95:
          delta = 98;
          break;
        case 96:
          delta = 154;
          break;
        case 97:
          delta = 96;
          break;
        case 98:
          delta = 254;
          break;
        case 99:
          delta = 9;
          break;
        case 100:
          delta = 119;
          break;
        case 101:
          delta = 93;
          break;
        case 102:
          delta = 142;
          break;
        case 103:
          delta = 39;
          break;
        case 104:
          delta = 186;
          break;
        case 105:
          delta = 155;
          break;
        case 106:
          delta = 163;
          break;
        case 107:
          delta = 249;
          break;
        case 108:
          delta = 0;
          break;
        case 109:
          delta = 25;
          break;
        case 110:
          delta = 61;
          break;
        case 111:
          delta = 208;
          break;
        case 112:
          delta = 219;
          break;
        case 113:
          delta = 103;
          break;
        case 114:
          delta = 40;
          break;
        case 115:
          delta = 42;
          break;
        case 116:
          delta = 203;
          break;
        case 117:
          delta = 115;
          break;
        case 118:
          delta = 201;
          break;
        case 119:
          delta = 17;
          break;
        case 120:
          delta = 135;
          break;
        case 121:
          delta = 70;
          break;
        case 122:
          delta = 30;
          break;
        case 123:
          delta = 123;
          break;
        case 124:
          delta = 13;
          break;
        case 125:
          delta = 148;
          break;
        case 126:
          delta = 77;
          break;
        case 127:
          delta = 137;
          break;
        case 128:
          delta = 246;
          break;
        case 129:
          delta = 238;
          break;
        case 130:
          delta = 122;
          break;
        case 131:
          delta = 240;
          break;
        case 132:
          delta = 106;
          break;
        case 133:
          delta = 159;
          break;
        case 134:
          delta = 33;
          break;
        case 135:
          delta = 141;
          break;
        case 136:
          delta = 57;
          break;
        case 137:
          delta = 198;
          break;
        case 138:
          delta = 169;
          break;
        case 139:
          delta = 150;
          break;
        case 140:
          delta = 50;
          break;
        case 141:
          delta = 170;
          break;
        case 142:
          delta = 124;
          break;
        case 143:
          delta = 102;
          break;
        case 144:
          delta = 120;
          break;
        case 145:
          delta = 160;
          break;
        case 146:
          delta = 184;
          break;
        case 147:
          delta = 191;
          break;
        case 148:
          delta = 166;
          break;
        case 149:
          delta = 207;
          break;
        case 150:
          delta = 15;
          break;
        case 151:
          delta = 126;
          break;
        case 152:
          delta = 1;
          break;
        case 153:
          delta = 90;
          break;
        case 154:
          delta = 195;
          break;
        case 155:
          delta = 47;
          break;
        case 156:
          delta = 21;
          break;
        case 157:
          delta = 53;
          break;
        case 158:
          delta = 16;
          break;
        case 159:
          delta = 216;
          break;
        case 160:
          delta = 67;
          break;
        case 161:
          delta = 158;
          break;
        case 162:
          delta = 114;
          break;
        case 163:
          delta = 217;
          break;
        case 164:
          delta = 7;
          break;
        case 165:
          delta = 125;
          break;
        case 166:
          delta = 149;
          break;
        case 167:
          delta = 247;
          break;
        case 168:
          delta = 46;
          break;
        case 169:
          delta = 110;
          break;
        case 170:
          delta = 56;
          break;
        case 171:
          delta = 20;
          break;
        case 172:
          delta = 239;
          break;
        case 173:
          delta = 12;
          break;
        case 174:
          delta = 214;
          break;
        case 175:
          delta = 233;
          break;
        case 176:
          delta = 86;
          break;
        case 177:
          delta = 18;
          break;
        case 178:
          delta = 5;
          break;
        case 179:
          delta = 65;
          break;
        case 180:
          delta = 100;
          break;
        case 181:
          delta = 105;
          break;
        case 182:
          delta = 143;
          break;
        case 183:
          delta = 177;
          break;
        case 184:
          delta = 218;
          break;
        case 185:
          delta = 211;
          break;
        case 186:
          delta = 210;
          break;
        case 187:
          delta = 237;
          break;
        case 188:
          delta = 145;
          break;
        case 189:
          delta = 58;
          break;
        case 190:
          delta = 182;
          break;
        case 191:
          delta = 89;
          break;
        case 192:
          delta = 194;
          break;
        case 193:
          delta = 174;
          break;
        case 194:
          delta = 253;
          break;
        case 195:
          delta = 27;
          break;
        case 196:
          delta = 127;
          break;
        case 197:
          delta = 26;
          break;
        case 198:
          delta = 205;
          break;
        case 199:
          delta = 2;
          break;
        case 200:
          delta = 71;
          break;
        case 201:
          delta = 60;
          break;
        case 202:
          delta = 118;
          break;
        case 203:
          delta = 111;
          break;
        case 204:
          delta = 156;
          break;
        case 205:
          delta = 91;
          break;
        case 206:
          delta = 173;
          break;
        case 207:
          delta = 34;
          break;
        case 208:
          delta = 224;
          break;
        case 209:
          delta = 45;
          break;
        case 210:
          delta = 72;
          break;
        case 211:
          delta = 51;
          break;
        case 212:
          delta = 24;
          break;
        case 213:
          delta = 41;
          break;
        case 214:
          delta = 255;
          break;
        case 215:
          delta = 79;
          break;
        case 216:
          delta = 109;
          break;
        case 217:
          delta = 202;
          break;
        case 218:
          delta = 162;
          break;
        case 219:
          delta = 223;
          break;
        case 220:
          delta = 244;
          break;
        case 221:
          delta = 179;
          break;
        case 222:
          delta = 49;
          break;
        case 223:
          delta = 251;
          break;
        case 224:
          delta = 63;
          break;
        case 225:
          delta = 88;
          break;
        case 226:
          delta = 231;
          break;
        case 227:
          delta = 132;
          break;
        case 228:
          delta = 197;
          break;
        case 229:
          delta = 215;
          break;
        case 230:
          delta = 76;
          break;
        case 231:
          delta = 234;
          break;
        case 232:
          delta = 134;
          break;
        case 233:
          delta = 235;
          break;
        case 234:
          delta = 73;
          break;
        case 235:
          delta = 212;
          break;
        case 236:
          delta = 68;
          break;
        case 237:
          delta = 107;
          break;
        case 238:
          delta = 14;
          break;
        case 239:
          delta = 64;
          break;
        case 240:
          delta = 92;
          break;
        case 241:
          delta = 241;
          break;
        case 242:
          delta = 80;
          break;
        case 243:
          delta = 225;
          break;
        case 244:
          delta = 213;
          break;
        case 245:
          delta = 78;
          break;
        case 246:
          delta = 157;
          break;
        case 247:
          delta = 75;
          break;
        case 248:
          delta = 112;
          break;
        case 249:
          delta = 104;
          break;
        case 250:
          delta = 130;
          break;
        case 251:
          delta = 196;
          break;
        case 252:
          delta = 190;
          break;
        case 253:
          delta = 54;
          break;
        case 254:
          delta = 227;
          break;
        default:
          delta = 48;
          break;
      }
      // The even-position key comes from the low byte of seed ^ key and the odd-position key from
      // the byte above it.
      int mixed = seed ^ key;
      // Subtraction is wrapped into 0..255; a low byte of 10 with a delta of 30 gives -20, which
      // becomes 236.
      int evenKey = (mixed & 0xff) - delta;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - delta;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys, so each output character depends on the
      // earlier characters of the same parity.
      for (int pos = 0; pos < a.length; pos++) {
        char ch = a[pos];
        if (pos % 2 == 0) {
          a[pos] = (char)(ch ^ evenKey);
          // Rotates the 8-bit key right by 3 and mixes in the decoded character; key 9 (00001001)
          // rotates to 33 (00100001) before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ a[pos]) & 0xff;
        }
        else {
          a[pos] = (char)(ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ a[pos]) & 0xff;
        }
      }
      // Interning makes repeated decodes of one index return the same String instance.
      DECODED[index] = new String(a).intern();
    }
    return DECODED[index];
  }

  /**
   * The unchecked cast is erased at runtime, so any Throwable, checked or not, is thrown without
   * being wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The method never returns normally; its RuntimeException return type lets callers write throw
    // sneakyThrow(...), so the compiler sees the branch end.
    throw (T)thrown;
  }
}
