package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.DialogException;
import com.intellij.net.session.RecordAccess;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores a record in a file and reads it back. When the file can't be read, an entry is resolved from fallback sources.
 */
public final class RemoteFileHandle implements PluginDescriptor {
  private static final Logger LOG;

  private final @NotNull ChangeEvent context;
  private final Date createdAt;
  private final Date expiresAt;
  private final String mimeType;
  private final String name;
  private final String location;

  public RemoteFileHandle(
    @NotNull ChangeEvent context,
    short keyHigh,
    Date createdAt,
    int keyMiddle,
    Date expiresAt,
    int keyLow,
    @Nullable String mimeType,
    @NonNls String name,
    @NonNls String location
  ) {
    this.context = context;
    this.name = name;
    this.location = location;
    this.createdAt = createdAt;
    this.expiresAt = expiresAt;
    this.mimeType = mimeType;
  }

  @Override
  public boolean exists(long key) {
    try {
      return new File((String)ReflectionLookup.resolveField(2326912190044344136L, key).get(this)).exists();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean delete(short keyHigh, int keyMiddle, int keyLow) {
    try {
      String path = (String)ReflectionLookup.resolveField(6875007393850847338L,
        (long)keyHigh << 48 | (long)keyMiddle << 32 >>> 16 | (long)keyLow << 48 >>> 48).get(this);
      return FileUtil.delete(new File(path));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void writeTo(RecordAccess source, short keyHigh, int keyMiddle, int keyLow) throws ErrorWrapper {
    long key = (long)keyHigh << 48 | (long)keyMiddle << 32 >>> 16 | (long)keyLow << 48 >>> 48;
    long key1 = key ^ 0x427904830a6eL;
    long key2 = key ^ 0x65cfcb24fcb6L;
    long key3 = key ^ 0x54ffe8ea6dc1L;
    long key4 = key ^ 0xa99eb121ffeL;
    try {
      try (OutputStream stream = new BufferedOutputStream(
        new FileOutputStream((String)ReflectionLookup.resolveField(-4661327359876001715L, key).get(this)))) {
        // two-byte marker in front of the UTF-16LE text
        stream.write(0xFF);
        stream.write(0xFF);
        if (source instanceof AssetEntry) {
          String text = (String)invoke(ReflectionLookup.resolveMethod(-4787373662058541683L, key), (AssetEntry)source,
                                       ReflectionLookup.pack(key1));
          writeString(
            key2,
            stream,
            decode(-606198750 + -(char)-14498, 606198750 + (char)-17070, (int)key) + text
          );
          return;
        }
        if (source instanceof LicensedAsset) {
          writeString(key2, stream, decode(-606198750 + -(char)-14499, -606198750 + -(char)-8602, (int)key));
          Object encoder = invoke(ReflectionLookup.resolveMethod(-4659752473008764917L, key), null, ReflectionLookup.packEmpty());
          byte[] data = serialize(key3, (LicensedAsset)source);
          Object text = invoke(ReflectionLookup.resolveMethod(-4661251042814238512L, key), encoder, ReflectionLookup.pack(data));
          writeString(key2, stream, (String)text);
          return;
        }
        if (source instanceof LicenseProvider) {
          writeString(key2, stream, decode(-606198750 + -(char)-14500, -606198750 + -(char)-12448, (int)key));
          Object text = invoke(ReflectionLookup.resolveMethod(-4729993815786235608L, key), source, ReflectionLookup.pack(key4));
          writeString(
            key2,
            stream,
            (String)text
          );
        }
      }
    }
    catch (Throwable e) {
      LOG.info(decode(-606198750 + -(char)-14501, 606329820 - (char)-8498, (int)key) + e.getMessage());
      throw new QuietException(this, e);
    }
  }

  /**
   * Serializes a resource record to a binary data
   */
  private static byte[] serialize(long key, LicensedAsset asset) throws IOException {
    try {
      long key1 = key ^ 0x2f909dfb3d00L;
      long key2 = key ^ 0x3bcbd7532d41L;
      int key2High = (int)(key2 >>> 48);
      int key2Middle = (int)(key2 << 16 >>> 32);
      int key2Low = (int)(key2 << 48 >>> 48);
      long key3 = key ^ 0x19423ed7acb3L;
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      try (var stream = new DataOutputStream(output)) {
        stream.writeUTF((String)invoke(ReflectionLookup.resolveMethod(-3426534441001482759L, key), asset,
                                       ReflectionLookup.pack(key1)));
        String second = (String)invoke(ReflectionLookup.resolveMethod(-3426395590571697559L, key), asset,
                                       ReflectionLookup.pack((short)key2High, key2Middle, key2Low));
        stream.writeUTF(second != null ? second : "");
        Object inner = invoke(ReflectionLookup.resolveMethod(-3428033999467230859L, key), asset, ReflectionLookup.pack(key3));
        String third = (String)invoke(ReflectionLookup.resolveMethod(-3275938631415149530L, key), inner,
                                      ReflectionLookup.packEmpty());
        stream.writeUTF(third != null ? third : "");
      }
      return output.toByteArray();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private @Nullable RecordAccess resolveLicense(long key, String text) {
    try {
      long key1 = key ^ 0x2c203e0bb77bL;
      long key2 = key ^ 0x70dc1ca92bfeL;
      if (text.startsWith(decode(1366797960 - 29194, -1366797960 - -28686, (int)key))) {
        var value = text.substring(decode(1366797960 - 29194, -1366797960 - -28686, (int)key).length());
        return parseEncodedRecord(value, key1,
                                  (Date)ReflectionLookup.resolveField(-2308242631949603069L, key).get(this),
                                  (Date)ReflectionLookup.resolveField(-2308355588751230215L, key).get(this));
      }
      else if (text.startsWith(decode(1366797960 - 29193, 1366797960 - 18110, (int)key))) {
        var value = text.substring(decode(1366797960 - 29193, 1366797960 - 18110, (int)key).length());
        return parseKeyRecord(value, key2,
                              (Date)ReflectionLookup.resolveField(-2308242631949603069L, key).get(this),
                              (Date)ReflectionLookup.resolveField(-2308355588751230215L, key).get(this));
      }
      return null;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads the stored record from the file; returns null when it is missing or can't be parsed
   */
  @Override
  public @Nullable RecordAccess loadFile(long key) {
    long key1 = key ^ 0x747575f21cc4L;
    long key2 = key ^ 0x14cfcb2ed91fL;
    try {
      var content = readFile(key1);
      return resolveLicense(key2, content);
    }
    catch (FileNotFoundException ignored) {
    }
    catch (Throwable e) {
      LOG.info(e.getMessage());
    }
    return null;
  }

  @Override
  public @Nullable AssetEntry readAsset(long key) {
    try {
      long key1 = key ^ 0x3e49b375974L;
      long key2 = key ^ 0x32aed51c6bc2L;
      int key2High = (int)(key2 >>> 48);
      int key2Middle = (int)(key2 << 16 >>> 32);
      int key2Low = (int)(key2 << 48 >>> 48);
      long key3 = key ^ 0x504ec17ce843L;
      long key4 = key ^ 0x7703bb034717L;
      int key4High = (int)(key4 >>> 48);
      int key4Middle = (int)(key4 << 16 >>> 32);
      int key4Low = (int)(key4 << 48 >>> 48);
      try {
        String content = readFile(key1);
        return parseLine((short)key2High, key2Middle, key2Low, content);
      }
      catch (IOException ex) {
        // the file can't be read: fall back to the stored value, then to the environment, then to another lookup
        String property = trimPath(key3, (String)ReflectionLookup.resolveField(4854836415519069016L, key).get(this));
        if (property == null) {
          property = trimPath(key3, EnvironmentUtil.getValue(
            decode(1956481890 - (char)-5489, 1956481890 - (char)-20102, (int)key)));
        }
        if (property == null) {
          Object value = invoke(ReflectionLookup.resolveMethod(4741757828125984754L, key), null,
                                ReflectionLookup.pack(decode(1956481890 - (char)-5488, -1956481890 - -(char)-28608, (int)key), null));
          property = trimPath(key3, (String)value);
        }
        return (AssetEntry)invoke(ReflectionLookup.resolveMethod(4854388326600410761L, key), null,
                                  ReflectionLookup.pack(property, (short)key4High, key4Middle, key4Low));
      }
      catch (Throwable e) {
        return null;
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Trims and verifies the input string
   */
  private static String trimPath(long key, String path) {
    if (path == null) {
      return null;
    }

    var name = path.strip();
    if (StringUtilRt.startsWithIgnoreCase(name, decode(-1243592160 - 386, 1243592160 + 9483, (int)key)) ||
        StringUtilRt.startsWithIgnoreCase(name, decode(-1243592160 - 385, 1243592160 + 16194, (int)key))) {
      return name;
    }

    return null;
  }

  /**
   * Parses a line into an entry item
   */
  private static @Nullable AssetEntry parseLine(short colorSpaceYUV, int colorSpaceSRGB, int colorSpaceXYZ, String line) {
    try {
      long key = (long)colorSpaceYUV << 48 | (long)colorSpaceSRGB << 32 >>> 16 | (long)colorSpaceXYZ << 48 >>> 48;
      long key1 = key ^ 0x45ad6e1f2cd5L;
      int key1High = (int)(key1 >>> 48);
      int key1Middle = (int)(key1 << 16 >>> 32);
      int key1Low = (int)(key1 << 48 >>> 48);
      var it = new StringTokenizer(line, decode(-1585422720 - -27805, -1585422720 - -(char)-28273, (int)key));
      if (!it.hasMoreTokens()) {
        return null;
      }
      var token = it.nextToken();
      if (token == null) {
        return null;
      }
      if (!token.startsWith(decode(-1585422720 - -27804, 1585422720 - 24069, (int)key))) {
        return null;
      }
      token = token.substring(decode(-1585422720 - -27804, 1585422720 - 24069, (int)key).length());
      return (AssetEntry)invoke(
        ReflectionLookup.resolveMethod(2926340131898944843L, key),
        null,
        ReflectionLookup.pack(token, (short)key1High, key1Middle, key1Low)
      );
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void writeString(long key, OutputStream stream, String text) throws IOException {
    for (int index = 0; index < text.length(); index++) {
      int charCode = text.charAt(index);
      var b0 = (byte)(charCode & 0xFF);
      var b1 = (byte)((charCode >> 8) & 0xFF);
      stream.write(b0);
      stream.write(b1);
    }
  }

  /**
   * Reads the file as UTF-16LE text after skipping its two-byte marker
   */
  private String readFile(long key) throws IOException {
    try {
      try (InputStream stream = new BufferedInputStream(
        new FileInputStream((String)ReflectionLookup.resolveField(1886896086277858951L, key).get(this)))) {
        stream.read();
        stream.read();
        StringBuilder builder = new StringBuilder();
        while (true) {
          int low = stream.read();
          if (low == -1) {
            break;
          }
          int high = stream.read();
          if (high == -1) {
            break;
          }
          builder.append((char)((high << 8) + low));
        }
        return builder.toString();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private ParsedLicense parseKeyRecord(String text, long key, Date createdAt, Date expiresAt) {
    try {
      long key1 = key ^ 0xe3aeaabc080L;
      int key1High = (int)(key1 >>> 48);
      int key1Middle = (int)(key1 << 16 >>> 32);
      int key1Low = (int)(key1 << 48 >>> 48);
      long key2 = key ^ 0x48e61dcd2504L;
      long key3 = key ^ 0x20d2830131e8L;
      try {
        Object owner = ReflectionLookup.resolveField(-860811054741018458L, key).get(this);
        String value = (String)invoke(ReflectionLookup.resolveMethod(-700099889011899189L, key), owner,
                                      ReflectionLookup.pack((short)key1High, key1Middle, key1Low));
        return new ParsedLicense(text, value, createdAt, key2, expiresAt);
      }
      catch (DialogException e) {
        String details = (String)invoke(ReflectionLookup.resolveMethod(-682964487302686921L, key), e,
                                        ReflectionLookup.pack(key3));
        StringBuilder builder = new StringBuilder(e.getMessage());
        if (details != null) {
          builder.append(decode(1306374690 + 25958, 1306374690 + (char)-31978, (int)key)).append(details);
        }
        LOG.info(builder.toString());
        return null;
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private LicensedAsset parseEncodedRecord(String text, long key, Date createdAt, Date expiresAt) {
    try {
      long key1 = key ^ 0x53ff1fd5244eL;
      long key2 = key ^ 0x7c2ea1a3ad6dL;
      try {
        Object decoder = invoke(ReflectionLookup.resolveMethod(7599428583231754404L, key), null, ReflectionLookup.packEmpty());
        byte[] data = (byte[])invoke(ReflectionLookup.resolveMethod(7533216707709186363L, key), decoder,
                                     ReflectionLookup.pack(text));
        LicensedAsset asset;
        try (DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data))) {
          String firstPart = stream.readUTF();
          String secondPart = stream.readUTF();
          String thirdPart = stream.readUTF();
          asset = (LicensedAsset)invoke(
            ReflectionLookup.resolveMethod(7568068572479705912L, key),
            null,
            ReflectionLookup.pack(secondPart, firstPart, ReflectionLookup.resolveField(7532433191165768739L, key).get(this),
                                  key1, createdAt, expiresAt, new EncodedAsset(thirdPart))
          );
        }
        return asset;
      }
      catch (DialogException e) {
        String details = (String)invoke(ReflectionLookup.resolveMethod(7638320021172603826L, key), e,
                                        ReflectionLookup.pack(key2));
        StringBuilder builder = new StringBuilder(e.getMessage());
        if (details != null) {
          builder.append(decode(1870368900 + (char)-1400, -1870499970 - -(char)-11899, (int)key)).append(details);
        }
        LOG.info(builder.toString());
      }
      catch (Throwable e) {
        LOG.info(decode(1870368900 + (char)-1397, -1870499970 - -(char)-20307, (int)key));
      }
      return null;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Invokes the method and rethrows what the invoked method threw
   */
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  static private final String[] encodedStrings;
  static private final String[] decodedStrings;

  static {
    long key = 67080689917267L;
    String[] strings = new String[20];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    int xorKey = 47;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 51; break;
          case 1: mask = 48; break;
          case 2: mask = 25; break;
          case 3: mask = 80; break;
          case 4: mask = 100; break;
          case 5: mask = 34; break;
          default: mask = 44; break;
        }
        chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // each chunk is followed by the length of the next one
      position += chunkLength;
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      // the second block uses another key and first chunk length
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0016';
      position = -1;
      xorKey = 106;
      lastBlob = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[20];
    LOG = Logger.getInstance(decode(-1890684750 - -3378, -1890684750 - 7490, (int)key));
  }

  static private String decode(int codeP1, int codeP2, int stringKey) {
    final int hash = (codeP1 ^ stringKey ^ 0xffffe0b8) & 0xffff;
    if (RemoteFileHandle.decodedStrings[hash] == null) {
      char[] charArray = RemoteFileHandle.encodedStrings[hash].toCharArray();
      int shift = lookupShift(charArray[0] & 0xff);
      int mixed = codeP2 ^ stringKey;
      int seed = (mixed & 0xff) - shift;
      if (seed < 0) {
        seed = 256 + seed;
      }
      int seed2 = ((mixed & 0xffff) >>> 8) - shift;
      if (seed2 < 0) {
        seed2 = 256 + seed2;
      }
      for (int i = 0; i < charArray.length; ++i) {
        if ((i % 2) == 0) {
          charArray[i] = (char)(charArray[i] ^ seed);
          seed = (((seed >>> 3) | (seed << 5)) ^ charArray[i]) & 0xff;
        }
        else {
          charArray[i] = (char)(charArray[i] ^ seed2);
          seed2 = (((seed2 >>> 3) | (seed2 << 5)) ^ charArray[i]) & 0xff;
        }
      }
      RemoteFileHandle.decodedStrings[hash] = new String(charArray).intern();
    }
    return RemoteFileHandle.decodedStrings[hash];
  }

  private static int lookupShift(int index) {
    switch (index) {
      case 0x0: return 139;
      case 0x1: return 67;
      case 0x2: return 44;
      case 0x3: return 42;
      case 0x4: return 165;
      case 0x5: return 229;
      case 0x6: return 120;
      case 0x7: return 204;
      case 0x8: return 255;
      case 0x9: return 30;
      case 0xA: return 23;
      case 0xB: return 70;
      case 0xC: return 27;
      case 0xD: return 32;
      case 0xE: return 184;
      case 0xF: return 236;
      case 0x10: return 133;
      case 0x11: return 186;
      case 0x12: return 38;
      case 0x13: return 11;
      case 0x14: return 254;
      case 0x15: return 227;
      case 0x16: return 173;
      case 0x17: return 50;
      case 0x18: return 95;
      case 0x19: return 244;
      case 0x1A: return 202;
      case 0x1B: return 214;
      case 0x1C: return 160;
      case 0x1D: return 131;
      case 0x1E: return 240;
      case 0x1F: return 76;
      case 0x20: return 155;
      case 0x21: return 237;
      case 0x22: return 140;
      case 0x23: return 206;
      case 0x24: return 17;
      case 0x25: return 110;
      case 0x26: return 220;
      case 0x27: return 111;
      case 0x28: return 13;
      case 0x29: return 10;
      case 0x2A: return 5;
      case 0x2B: return 29;
      case 0x2C: return 146;
      case 0x2D: return 85;
      case 0x2E: return 234;
      case 0x2F: return 221;
      case 0x30: return 40;
      case 0x31: return 188;
      case 0x32: return 168;
      case 0x33: return 144;
      case 0x34: return 171;
      case 0x35: return 137;
      case 0x36: return 55;
      case 0x37: return 87;
      case 0x38: return 196;
      case 0x39: return 74;
      case 0x3A: return 183;
      case 0x3B: return 252;
      case 0x3C: return 94;
      case 0x3D: return 52;
      case 0x3E: return 73;
      case 0x3F: return 112;
      case 0x40: return 83;
      case 0x41: return 61;
      case 0x42: return 100;
      case 0x43: return 63;
      case 0x44: return 4;
      case 0x45: return 148;
      case 0x46: return 180;
      case 0x47: return 190;
      case 0x48: return 48;
      case 0x49: return 20;
      case 0x4A: return 81;
      case 0x4B: return 158;
      case 0x4C: return 118;
      case 0x4D: return 203;
      case 0x4E: return 79;
      case 0x4F: return 72;
      case 0x50: return 89;
      case 0x51: return 9;
      case 0x52: return 187;
      case 0x53: return 235;
      case 0x54: return 230;
      case 0x55: return 176;
      case 0x56: return 1;
      case 0x57: return 19;
      case 0x58: return 115;
      case 0x59: return 36;
      case 0x5A: return 51;
      case 0x5B: return 191;
      case 0x5C: return 18;
      case 0x5D: return 199;
      case 0x5E: return 213;
      case 0x5F: return 58;
      case 0x60: return 45;
      case 0x61: return 242;
      case 0x62: return 219;
      case 0x63: return 194;
      case 0x64: return 246;
      case 0x65: return 91;
      case 0x66: return 46;
      case 0x67: return 37;
      case 0x68: return 39;
      case 0x69: return 152;
      case 0x6A: return 245;
      case 0x6B: return 231;
      case 0x6C: return 192;
      case 0x6D: return 77;
      case 0x6E: return 69;
      case 0x6F: return 141;
      case 0x70: return 151;
      case 0x71: return 2;
      case 0x72: return 207;
      case 0x73: return 119;
      case 0x74: return 104;
      case 0x75: return 125;
      case 0x76: return 239;
      case 0x77: return 167;
      case 0x78: return 14;
      case 0x79: return 217;
      case 0x7A: return 34;
      case 0x7B: return 166;
      case 0x7C: return 21;
      case 0x7D: return 136;
      case 0x7E: return 26;
      case 0x7F: return 78;
      case 0x80: return 53;
      case 0x81: return 75;
      case 0x82: return 130;
      case 0x83: return 59;
      case 0x84: return 121;
      case 0x85: return 33;
      case 0x86: return 66;
      case 0x87: return 116;
      case 0x88: return 3;
      case 0x89: return 243;
      case 0x8A: return 197;
      case 0x8B: return 226;
      case 0x8C: return 64;
      case 0x8D: return 193;
      case 0x8E: return 92;
      case 0x8F: return 84;
      case 0x90: return 149;
      case 0x91: return 96;
      case 0x92: return 15;
      case 0x93: return 124;
      case 0x94: return 209;
      case 0x95: return 248;
      case 0x96: return 7;
      case 0x97: return 195;
      case 0x98: return 98;
      case 0x99: return 129;
      case 0x9A: return 150;
      case 0x9B: return 177;
      case 0x9C: return 233;
      case 0x9D: return 211;
      case 0x9E: return 218;
      case 0x9F: return 249;
      case 0xA0: return 105;
      case 0xA1: return 49;
      case 0xA2: return 117;
      case 0xA3: return 222;
      case 0xA4: return 175;
      case 0xA5: return 80;
      case 0xA6: return 86;
      case 0xA7: return 54;
      case 0xA8: return 172;
      case 0xA9: return 251;
      case 0xAA: return 47;
      case 0xAB: return 90;
      case 0xAC: return 60;
      case 0xAD: return 238;
      case 0xAE: return 142;
      case 0xAF: return 25;
      case 0xB0: return 163;
      case 0xB1: return 132;
      case 0xB2: return 82;
      case 0xB3: return 28;
      case 0xB4: return 102;
      case 0xB5: return 223;
      case 0xB6: return 169;
      case 0xB7: return 106;
      case 0xB8: return 41;
      case 0xB9: return 122;
      case 0xBA: return 174;
      case 0xBB: return 123;
      case 0xBC: return 56;
      case 0xBD: return 154;
      case 0xBE: return 156;
      case 0xBF: return 178;
      case 0xC0: return 210;
      case 0xC1: return 134;
      case 0xC2: return 170;
      case 0xC3: return 103;
      case 0xC4: return 161;
      case 0xC5: return 128;
      case 0xC6: return 22;
      case 0xC7: return 153;
      case 0xC8: return 215;
      case 0xC9: return 228;
      case 0xCA: return 179;
      case 0xCB: return 6;
      case 0xCC: return 189;
      case 0xCD: return 198;
      case 0xCE: return 212;
      case 0xCF: return 157;
      case 0xD0: return 99;
      case 0xD1: return 31;
      case 0xD2: return 8;
      case 0xD3: return 35;
      case 0xD4: return 201;
      case 0xD5: return 126;
      case 0xD6: return 208;
      case 0xD7: return 253;
      case 0xD8: return 71;
      case 0xD9: return 224;
      case 0xDA: return 88;
      case 0xDB: return 0;
      case 0xDC: return 57;
      case 0xDD: return 97;
      case 0xDE: return 16;
      case 0xDF: return 68;
      case 0xE0: return 43;
      case 0xE1: return 135;
      case 0xE2: return 101;
      case 0xE3: return 62;
      case 0xE4: return 107;
      case 0xE5: return 182;
      case 0xE6: return 181;
      case 0xE7: return 247;
      case 0xE8: return 145;
      case 0xE9: return 225;
      case 0xEA: return 93;
      case 0xEB: return 143;
      case 0xEC: return 12;
      case 0xED: return 241;
      case 0xEE: return 162;
      case 0xEF: return 205;
      case 0xF0: return 216;
      case 0xF1: return 185;
      case 0xF2: return 159;
      case 0xF3: return 113;
      case 0xF4: return 109;
      case 0xF5: return 200;
      case 0xF6: return 250;
      case 0xF7: return 232;
      case 0xF8: return 24;
      case 0xF9: return 108;
      case 0xFA: return 147;
      case 0xFB: return 127;
      case 0xFC: return 65;
      case 0xFD: return 164;
      case 0xFE: return 114;
      default: return 138;
    }
  }
}
