/*
 * Builds an immutable descriptor from the child elements of an XML node list: four required
 * strings, called name, path, value and type, plus a list of ConsentItem. parse matches each
 * element's tag name, ignoring case, against strings produced by decode. It reads each value by
 * invoking a static method found through ReflectionLookup.resolveMethod, with arguments built by
 * ReflectionLookup.pack. The getters read the private fields through
 * ReflectionLookup.resolveField, so each getter needs a key from the caller. Failures inside
 * reflective calls are re-thrown unwrapped through rethrow, and decode reads a string table built
 * once in the static initializer.
 */
package com.jetbrains.crypto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

/**
 * Instances come only from parse, because the constructor is private; after construction no field
 * is reassigned.
 */
public class XmlDescriptor {
  private final String name;
  private final String path;
  private final String value;
  private final String type;
  private final List<ConsentItem> entries;

  /**
   * parse calls this only after it has checked that the four string fields are non-null.
   */
  private XmlDescriptor(String name, String path, String value, String type, List<ConsentItem> entries) {
    this.name = name;
    this.path = path;
    this.value = value;
    this.type = type;
    // The stored list is a read-only view: callers cannot change it through the getter, but it
    // still reflects the list passed in.
    this.entries = Collections.unmodifiableList(entries);
  }

  /**
   * Walks the nodes in order and skips anything that is not an Element or whose tag does not match
   * the decoded name. It builds one ConsentItem per kept element, so the result keeps document
   * order and may be empty.
   */
  private static List<ConsentItem> readEntries(NodeList nl, long key) {
    List<ConsentItem> list = new ArrayList<ConsentItem>();
    for (int i = 0; i < nl.getLength(); ++i) {
      Node node = nl.item(i);
      if (!(node instanceof Element)) continue;
      Element el = (Element)node;
      // The long key is narrowed to int, so only its low 32 bits affect which string decode
      // produces.
      if (!decode(619174680 + (char) -1019, -619174680 + -(char) -5655, (int) key).equalsIgnoreCase(el.getTagName())) continue;
      // Under DOM rules an absent attribute reads as an empty string, so an element with no flag
      // is kept; only a value that Boolean.parseBoolean rejects, such as "no", excludes it.
      String isHeaderText = el.getAttribute(decode(619174680 + (char) -1020, 619174680 + (char) -2374, (int) key));
      // An explicit "false" flag excludes the element
      if (isHeaderText != null && !isHeaderText.isEmpty() && !Boolean.parseBoolean(isHeaderText)) continue;
      String text = el.getAttribute(decode(619174680 + (char) -1017, 619174680 + (char) -12407, (int) key));
      String content = el.getAttribute(decode(619174680 + (char) -1018, 619174680 + (char) -14987, (int) key));
      if (text == null || content == null) continue;
      String applicationId = el.getAttribute(decode(619174680 + (char) -1023, 619174680 + (char) -582, (int) key));
      String fileId = el.getAttribute(decode(619174680 + (char) -1024, 619174680 + (char) -1165, (int) key));
      // The constructor takes its arguments in the order text, applicationId, fileId, content, not
      // the order in which the attributes were read.
      list.add(new ConsentItem(text, applicationId, fileId, content));
    }
    return list;
  }

  /**
   * Resolves a Field from a fixed id and the caller's key, then reads it from this instance. A
   * wrong key, or any lookup or access failure, reaches the caller unwrapped through rethrow, even
   * when it is a checked exception.
   */
  public String getName(long key) {
    try {
      return (String)ReflectionLookup.resolveField(-801582261453068153L, key).get((Object)this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getValue(short keyHigh, int keyMid, int keyLow) {
    try {
      // Packs three parts into one long: keyHigh fills bits 48 to 63, all 32 bits of keyMid fill
      // bits 16 to 47, and the low 16 bits of keyLow fill bits 0 to 15. For example, 1, 2, 3 gives
      // 0x0001000000020003, and keyMid = -1 contributes 0x0000FFFFFFFF0000.
      long l = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
      return (String)ReflectionLookup.resolveField(-7520396816692697482L, l).get((Object)this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getPath(long key) {
    try {
      return (String)ReflectionLookup.resolveField(4622057470697010323L, key).get((Object)this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getType(long key) {
    try {
      return (String)ReflectionLookup.resolveField(-1742976166785538720L, key).get((Object)this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public List getEntries(long key) {
    try {
      return (List)ReflectionLookup.resolveField(-4774077266535039180L, key).get((Object)this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Parameters arrive in the order short, int, NodeList, int, and the three numeric ones are
   * combined into a key the same way getValue does it. The method throws if any of the four string
   * elements is absent.
   */
  public static XmlDescriptor parse(short keyHigh, int keyMid, NodeList nodes, int keyLow) throws Exception {
    long l = (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48;
    // Two keys are derived by XOR with fixed constants: l2 goes to the four single-value elements
    // and l3 to the list element.
    long l2 = l ^ 0x43b73849bcfL;
    long l3 = l ^ 0x238b9d3b3d17L;
    String name = null;
    String path = null;
    String value = null;
    String type = null;
    List<ConsentItem> entries = null;
    // Non-element nodes and unmatched tags are skipped. A repeated tag overwrites the earlier
    // result, so the last occurrence wins.
    for (int i = 0; i < nodes.getLength(); ++i) {
      Node node = nodes.item(i);
      if (!(node instanceof Element)) continue;
      Element el = (Element)node;
      String nodeName = el.getTagName();
      // Only the low 32 bits of l reach decode, because it is cast to int.
      if (decode(-1177270740 - 23584, -1177270740 - 31196, (int) l).equalsIgnoreCase(nodeName)) {
        Object[] args = ReflectionLookup.pack(el, l2);
        // The same method id serves all four single-value cases, and it is resolved again on each
        // match.
        Method method = ReflectionLookup.resolveMethod(7265929954560191594L, l);
        try {
          name = (String)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          // Unwrapping the target exception lets the caller see the exception actually thrown by
          // the invoked method instead of the reflection wrapper.
          throw rethrow(e.getTargetException());
        }
        continue;
      }
      if (decode(-1177270740 - 23583, -1177270740 + -(char) -24778, (int) l).equalsIgnoreCase(nodeName)) {
        Object[] args = ReflectionLookup.pack(el, l2);
        Method method = ReflectionLookup.resolveMethod(7265929954560191594L, l);
        try {
          path = (String)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        }
        continue;
      }
      if (decode(-1177270740 - 23594, 1177270740 + 29806, (int) l).equalsIgnoreCase(nodeName)) {
        Object[] args = ReflectionLookup.pack(el, l2);
        Method method = ReflectionLookup.resolveMethod(7265929954560191594L, l);
        try {
          value = (String)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        }
        continue;
      }
      if (decode(-1177270740 - 23593, 1177270740 + 18311, (int) l).equalsIgnoreCase(nodeName)) {
        Object[] args = ReflectionLookup.pack(el, l2);
        Method method = ReflectionLookup.resolveMethod(7265929954560191594L, l);
        try {
          type = (String)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        }
        continue;
      }
      // The condition is inverted here, so any element that does not match this last tag goes to
      // the next node.
      if (!decode(-1177270740 - 23596, -1177270740 - 20635, (int) l).equalsIgnoreCase(nodeName)) continue;
      // Unlike the single-value cases, this one passes the element's child nodes rather than the
      // element itself.
      Object[] args = ReflectionLookup.pack(el.getChildNodes(), l3);
      Method method = ReflectionLookup.resolveMethod(7265908827945858154L, l);
      try {
        entries = (List)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw rethrow(e.getTargetException());
      }
    }
    // The fields are checked in a fixed order (name, path, value, type), so when several are
    // missing the message reports the first of them. The entries list is not checked here.
    if (name == null) {
      throw new Exception(decode(-1177270740 - 23595, 1177270740 + (char) -32706, (int) l));
    }
    if (path == null) {
      throw new Exception(decode(-1177270740 - 23590, 1177270740 + 20494, (int) l));
    }
    if (value == null) {
      throw new Exception(decode(-1177270740 - 23589, 1177270740 + 28793, (int) l));
    }
    if (type == null) {
      throw new Exception(decode(-1177270740 - 23592, 1177270740 + (char) -24298, (int) l));
    }
    return new XmlDescriptor(name, path, value, type, entries);
  }

  /**
   * Reads only the first child node. For example, <x>  abc </x> gives "abc", an empty element
   * gives null, and an element whose first child is another element also gives null, because DOM
   * reports a null node value for elements.
   */
  private static String readText(Element el, long key) {
    Node textNode = el.getFirstChild();
    String text = textNode != null ? textNode.getNodeValue() : null;
    if (text != null) {
      text = text.trim();
    }
    return text;
  }

  // Decodes one entry of the packed string table and caches the result
  private static String decode(int n, int mask, int key) {
    // The low 16 bits of n ^ key ^ constant give the table index, which must fall in 0 to 14, the
    // size of both tables, or the array access throws.
    int offset = (n ^ key ^ 0xFFFF8BB2) & 0xFFFF;
    // Entries are decoded lazily on first use. The cache is not synchronized, so concurrent
    // callers may each decode the same entry before one result is stored.
    if (decodedCache[offset] == null) {
      char[] data = encodedStrings[offset].toCharArray();
      final int xorKey;
      // The low byte of the entry's first char selects a value from a fixed table. Cases 0 to 254
      // are listed, so only 255 reaches the default.
      switch (data[0] & 0xFF) {
        case  0: xorKey = 9; break;
        case  1: xorKey = 141; break;
        case  2: xorKey = 233; break;
        case  3: xorKey = 86; break;
        case  4: xorKey = 16; break;
        case  5: xorKey = 180; break;
        case  6: xorKey = 120; break;
        case  7: xorKey = 185; break;
        case  8: xorKey = 240; break;
        case  9: xorKey = 150; break;
        case  10: xorKey = 161; break;
        case  11: xorKey = 71; break;
        case  12: xorKey = 146; break;
        case  13: xorKey = 227; break;
        case  14: xorKey = 116; break;
        case  15: xorKey = 122; break;
        case  16: xorKey = 252; break;
        case  17: xorKey = 118; break;
        case  18: xorKey = 0; break;
        case  19: xorKey = 100; break;
        case  20: xorKey = 66; break;
        case  21: xorKey = 147; break;
        case  22: xorKey = 15; break;
        case  23: xorKey = 105; break;
        case  24: xorKey = 228; break;
        case  25: xorKey = 41; break;
        case  26: xorKey = 215; break;
        case  27: xorKey = 55; break;
        case  28: xorKey = 52; break;
        case  29: xorKey = 20; break;
        case  30: xorKey = 236; break;
        case  31: xorKey = 208; break;
        case  32: xorKey = 127; break;
        case  33: xorKey = 226; break;
        case  34: xorKey = 213; break;
        case  35: xorKey = 74; break;
        case  36: xorKey = 245; break;
        case  37: xorKey = 69; break;
        case  38: xorKey = 121; break;
        case  39: xorKey = 79; break;
        case  40: xorKey = 84; break;
        case  41: xorKey = 43; break;
        case  42: xorKey = 151; break;
        case  43: xorKey = 181; break;
        case  44: xorKey = 188; break;
        case  45: xorKey = 162; break;
        case  46: xorKey = 157; break;
        case  47: xorKey = 182; break;
        case  48: xorKey = 124; break;
        case  49: xorKey = 152; break;
        case  50: xorKey = 27; break;
        case  51: xorKey = 143; break;
        case  52: xorKey = 190; break;
        case  53: xorKey = 10; break;
        case  54: xorKey = 46; break;
        case  55: xorKey = 70; break;
        case  56: xorKey = 205; break;
        case  57: xorKey = 114; break;
        case  58: xorKey = 96; break;
        case  59: xorKey = 6; break;
        case  60: xorKey = 189; break;
        case  61: xorKey = 44; break;
        case  62: xorKey = 24; break;
        case  63: xorKey = 75; break;
        case  64: xorKey = 38; break;
        case  65: xorKey = 138; break;
        case  66: xorKey = 193; break;
        case  67: xorKey = 125; break;
        case  68: xorKey = 64; break;
        case  69: xorKey = 187; break;
        case  70: xorKey = 194; break;
        case  71: xorKey = 184; break;
        case  72: xorKey = 144; break;
        case  73: xorKey = 207; break;
        case  74: xorKey = 254; break;
        case  75: xorKey = 230; break;
        case  76: xorKey = 62; break;
        case  77: xorKey = 82; break;
        case  78: xorKey = 18; break;
        case  79: xorKey = 91; break;
        case  80: xorKey = 109; break;
        case  81: xorKey = 17; break;
        case  82: xorKey = 235; break;
        case  83: xorKey = 40; break;
        case  84: xorKey = 153; break;
        case  85: xorKey = 77; break;
        case  86: xorKey = 225; break;
        case  87: xorKey = 14; break;
        case  88: xorKey = 68; break;
        case  89: xorKey = 229; break;
        case  90: xorKey = 128; break;
        case  91: xorKey = 8; break;
        case  92: xorKey = 204; break;
        case  93: xorKey = 73; break;
        case  94: xorKey = 160; break;
        case  95: xorKey = 108; break;
        case  96: xorKey = 132; break;
        case  97: xorKey = 222; break;
        case  98: xorKey = 63; break;
        case  99: xorKey = 88; break;
        case  100: xorKey = 224; break;
        case  101: xorKey = 56; break;
        case  102: xorKey = 106; break;
        case  103: xorKey = 231; break;
        case  104: xorKey = 25; break;
        case  105: xorKey = 210; break;
        case  106: xorKey = 174; break;
        case  107: xorKey = 136; break;
        case  108: xorKey = 42; break;
        case  109: xorKey = 33; break;
        case  110: xorKey = 241; break;
        case  111: xorKey = 36; break;
        case  112: xorKey = 133; break;
        case  113: xorKey = 19; break;
        case  114: xorKey = 28; break;
        case  115: xorKey = 142; break;
        case  116: xorKey = 211; break;
        case  117: xorKey = 167; break;
        case  118: xorKey = 249; break;
        case  119: xorKey = 93; break;
        case  120: xorKey = 29; break;
        case  121: xorKey = 163; break;
        case  122: xorKey = 1; break;
        case  123: xorKey = 139; break;
        case  124: xorKey = 164; break;
        case  125: xorKey = 145; break;
        case  126: xorKey = 57; break;
        case  127: xorKey = 45; break;
        case  128: xorKey = 5; break;
        case  129: xorKey = 112; break;
        case  130: xorKey = 197; break;
        case  131: xorKey = 199; break;
        case  132: xorKey = 218; break;
        case  133: xorKey = 87; break;
        case  134: xorKey = 32; break;
        case  135: xorKey = 178; break;
        case  136: xorKey = 216; break;
        case  137: xorKey = 165; break;
        case  138: xorKey = 195; break;
        case  139: xorKey = 103; break;
        case  140: xorKey = 201; break;
        case  141: xorKey = 72; break;
        case  142: xorKey = 248; break;
        case  143: xorKey = 23; break;
        case  144: xorKey = 175; break;
        case  145: xorKey = 102; break;
        case  146: xorKey = 81; break;
        case  147: xorKey = 158; break;
        case  148: xorKey = 94; break;
        case  149: xorKey = 85; break;
        case  150: xorKey = 173; break;
        case  151: xorKey = 30; break;
        case  152: xorKey = 58; break;
        case  153: xorKey = 78; break;
        case  154: xorKey = 219; break;
        case  155: xorKey = 111; break;
        case  156: xorKey = 53; break;
        case  157: xorKey = 198; break;
        case  158: xorKey = 196; break;
        case  159: xorKey = 4; break;
        case  160: xorKey = 223; break;
        case  161: xorKey = 186; break;
        case  162: xorKey = 13; break;
        case  163: xorKey = 244; break;
        case  164: xorKey = 22; break;
        case  165: xorKey = 12; break;
        case  166: xorKey = 7; break;
        case  167: xorKey = 39; break;
        case  168: xorKey = 140; break;
        case  169: xorKey = 110; break;
        case  170: xorKey = 209; break;
        case  171: xorKey = 60; break;
        case  172: xorKey = 134; break;
        case  173: xorKey = 179; break;
        case  174: xorKey = 117; break;
        case  175: xorKey = 47; break;
        case  176: xorKey = 59; break;
        case  177: xorKey = 250; break;
        case  178: xorKey = 51; break;
        case  179: xorKey = 149; break;
        case  180: xorKey = 191; break;
        case  181: xorKey = 242; break;
        case  182: xorKey = 104; break;
        case  183: xorKey = 203; break;
        case  184: xorKey = 131; break;
        case  185: xorKey = 107; break;
        case  186: xorKey = 200; break;
        case  187: xorKey = 123; break;
        case  188: xorKey = 83; break;
        case  189: xorKey = 67; break;
        case  190: xorKey = 90; break;
        case  191: xorKey = 243; break;
        case  192: xorKey = 172; break;
        case  193: xorKey = 148; break;
        case  194: xorKey = 170; break;
        case  195: xorKey = 237; break;
        case  196: xorKey = 95; break;
        case  197: xorKey = 130; break;
        case  198: xorKey = 137; break;
        case  199: xorKey = 183; break;
        case  200: xorKey = 217; break;
        case  201: xorKey = 92; break;
        case  202: xorKey = 129; break;
        case  203: xorKey = 159; break;
        case  204: xorKey = 169; break;
        case  205: xorKey = 3; break;
        case  206: xorKey = 11; break;
        case  207: xorKey = 119; break;
        case  208: xorKey = 99; break;
        case  209: xorKey = 239; break;
        case  210: xorKey = 247; break;
        case  211: xorKey = 21; break;
        case  212: xorKey = 234; break;
        case  213: xorKey = 253; break;
        case  214: xorKey = 168; break;
        case  215: xorKey = 232; break;
        case  216: xorKey = 246; break;
        case  217: xorKey = 166; break;
        case  218: xorKey = 220; break;
        case  219: xorKey = 156; break;
        case  220: xorKey = 176; break;
        case  221: xorKey = 26; break;
        case  222: xorKey = 255; break;
        case  223: xorKey = 135; break;
        case  224: xorKey = 214; break;
        case  225: xorKey = 61; break;
        case  226: xorKey = 113; break;
        case  227: xorKey = 50; break;
        case  228: xorKey = 2; break;
        case  229: xorKey = 126; break;
        case  230: xorKey = 221; break;
        case  231: xorKey = 65; break;
        case  232: xorKey = 35; break;
        case  233: xorKey = 154; break;
        case  234: xorKey = 177; break;
        case  235: xorKey = 37; break;
        case  236: xorKey = 238; break;
        case  237: xorKey = 115; break;
        case  238: xorKey = 212; break;
        case  239: xorKey = 171; break;
        case  240: xorKey = 49; break;
        case  241: xorKey = 251; break;
        case  242: xorKey = 98; break;
        case  243: xorKey = 34; break;
        case  244: xorKey = 31; break;
        case  245: xorKey = 80; break;
        case  246: xorKey = 89; break;
        case  247: xorKey = 101; break;
        case  248: xorKey = 206; break;
        case  249: xorKey = 97; break;
        case  250: xorKey = 202; break;
        case  251: xorKey = 54; break;
        case  252: xorKey = 76; break;
        case  253: xorKey = 192; break;
        case  254: xorKey = 48; break;
        default: xorKey = 155;
      }
      // The first stream key is the low byte of key ^ mask minus the table value, wrapped into 0
      // to 255. For example, a low byte of 10 with a table value of 20 gives -10 + 256 = 246.
      int key1 = ((key ^ mask) & 0xFF) - xorKey;
      if (key1 < 0) {
        key1 = key1 + 256;
      }
      // The second stream key is built the same way, but from bits 8 to 15 of key ^ mask.
      int key2 = (((key ^ mask) & 0xFFFF) >>> 8) - xorKey;
      if (key2 < 0) {
        key2 = key2 + 256;
      }
      // Chars at even positions use key1 and chars at odd positions use key2. Each key is rotated
      // right by 3 within 8 bits and then XORed with the char just decoded, so every step depends
      // on the output before it; for example, rotating 1 gives 32. The first char is also
      // transformed, even though it chose the table value.
      for (int i = 0; i < data.length; ++i) {
        if (i % 2 == 0) {
          data[i] = (char)(data[i] ^ key1);
          key1 = (key1 >>> 3 | key1 << 5) & 255;
          key1 = key1 ^ (int)data[i] & 255;
          continue;
        }
        data[i] = (char)(data[i] ^ key2);
        key2 = (key2 >>> 3 | key2 << 5) & 255;
        key2 = key2 ^ (int)data[i] & 255;
      }
      // Interning means repeated lookups of the same entry return the same String instance.
      decodedCache[offset] = new String(data).intern();
    }
    return decodedCache[offset];
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the 15 entries produced by the static initializer, indexed by the offset computed in
   * decode.
   */
  private static final String[] encodedStrings;
  /**
   * Runs parallel to encodedStrings with the same length; a null slot means the entry has not been
   * decoded yet.
   */
  private static final String[] decodedCache;

  // Unpacks the string table: two packed sources, each split into length-prefixed chunks
  static {
    // The table has exactly 15 slots, so the two packed sources together must yield no more than
    // 15 chunks.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk of each source has a fixed length. Each later length is taken from the char
    // that follows the previous chunk.
    char chunkLength = 8;
    int pos = -1;
    int chunkKey = 87;
    boolean secondPart = false;
    while (true) {
      // Because pos starts at -1, the first chunk begins at index 0. Later, this increment steps
      // past the length char.
      ++pos;
      String chunk = packed.substring(pos, pos + chunkLength);
      char[] chars = chunk.toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask repeats every 7 chars within a chunk, and each char is XORed with chunkKey ^
        // mask. For example, position 0 of the first source uses 87 ^ 110 = 57.
        switch (j % 7) {
          case 0: mask = 110; break;
          case 1: mask = 56; break;
          case 2: mask = 111; break;
          case 3: mask = 51; break;
          case 4: mask = 61; break;
          case 5: mask = 108; break;
          default: mask = 120;
        }
        chars[j] = (char)(chars[j] ^ (chunkKey ^ mask));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      // If the source has more chars, the char at the new position gives the next chunk's length.
      if ((pos += chunkLength) < packedLength) {
        chunkLength = packed.charAt(pos);
        continue;
      }
      // The loop ends only after the second source has been used up.
      if (secondPart) {
        break;
      }
      // Resets the state for the second source, whose first chunk length is '%', that is 37, and
      // whose chunk key is 20.
      packed = "";
      packedLength = "".length();
      chunkLength = '%';
      pos = -1;
      chunkKey = 20;
      secondPart = true;
    }
    encodedStrings = strings;
    // The cache starts empty and is filled on demand by decode.
    decodedCache = new String[15];
  }
}
