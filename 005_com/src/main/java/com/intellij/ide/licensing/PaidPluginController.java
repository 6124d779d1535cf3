/*
 * Serves as the plugin-list model for paid plugins. It maps each change event from a host to its
 * item wrapper, answers title, status, enabled and per-plugin queries, and applies licenses,
 * confirmations and disabling. Almost every call and field access goes through reflective lookups,
 * each resolved from a constant and a caller-supplied long key. Public methods either pass that
 * key on whole, XOR it with constants, or split it into a 16-bit high part, a 32-bit middle part
 * and a 16-bit low part. The constructor fills the event-to-item map before any query runs.
 * updatePluginState either notifies the host or hands disablePlugins to the application executor.
 * User-visible strings come from a table that decrypt decodes lazily and caches.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.ClientState;
import com.intellij.ide.coroutines.PluginGroup;
import com.intellij.ide.coroutines.PluginLicense;
import com.intellij.ide.dialog.ActionKey;
import com.intellij.ide.coroutines.dialog.PluginListModel;
import com.intellij.ide.plugins.DynamicPaidPluginsService;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.net.session.RecordAccess;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Extends AbstractSnapshotBase, which receives the host and an optional focus name, and implements
 * PluginListModel, whose methods all take a key used to resolve the reflective targets.
 */
public class PaidPluginController extends AbstractSnapshotBase implements PluginListModel {

  /**
   * Held for the model's own title; getPluginTitle reads it reflectively when the event is the
   * descriptor event.
   */
  @NlsSafe private final String title;
  private final ChangeEvent rootPlugin;
  @NotNull private final ActionKey licenseInfo;
  private final PluginGroup pluginGroup;
  /**
   * Derived in the constructor from a registry object obtained from the host, not passed in by the
   * caller.
   */
  private final ChangeEvent pluginDescriptor;
  /**
   * Keyed by change event; the initializer runs after super() and before the constructor body, so
   * the map exists when the constructor loop fills a map read reflectively.
   */
  private final Map<ChangeEvent, ItemWrapper> pluginDataMap = new HashMap<>();
  /**
   * Set once in the constructor from a reflective boolean check on the focus name.
   */
  private final boolean enabledFlag;
  private final boolean visibleFlag;
  /**
   * Written only through reflective field access; confirm stores the dialog answer in a boolean
   * field resolved from its key.
   */
  private boolean confirmed;
  /**
   * The same host passed to the superclass; kept package-visible for direct access by other code
   * in the package.
   */
  final PluginHost pluginHost;
  /**
   * Filled once by the static initializer with the unpacked, still-encoded chunks; decrypt indexes
   * it by slot.
   */
  private static final String[] PACKED_STRINGS;
  /**
   * Same length as the unpacked table; each slot stays null until decrypt first decodes it, then
   * holds the interned result.
   */
  private static final String[] STRING_CACHE;

  // Unpacks the encoded string table; entries are decoded on demand by decrypt().
  static {
    // Fourteen slots match STRING_CACHE; decrypt's slot computation must land below 14 or the
    // array access throws.
    String[] unpacked = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk; later lengths are read from the packed text itself, one char
    // before each chunk.
    int chunkLength = ')';
    // Starts at -1 because the loop increments before each read, so every read skips one position;
    // for later chunks that position holds the length char.
    int offset = -1;
    // Per-block key mixed into every char of that block; the second block uses a different value
    // set at the switch below.
    int chunkKey = 62;
    boolean secondBlock = false;
    while (true) {
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven fixed values by position within the chunk, so equal chars
        // at different positions decode differently.
        switch (index % 7) {
          case 0:
            mask = 94;
            break;
          case 1:
            mask = 21;
            break;
          case 2:
            mask = 66;
            break;
          case 3:
            mask = 125;
            break;
          case 4:
            mask = 58;
            break;
          case 5:
            mask = 65;
            break;
          default:
            mask = 108;
            break;
        }
        // Each char is XORed with the block key combined with the position mask; XOR is its own
        // inverse, so the same step both encodes and decodes.
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes each unpacked chunk share one instance with any equal string in the JVM.
      unpacked[count++] = new String(chars).intern();
      // Advances past the chunk; if text remains, the char at the new offset gives the next
      // chunk's length and the next increment skips over it.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // Only two blocks exist: after the second block is exhausted the loop ends, otherwise it
      // resets for the second block.
      if (secondBlock) {
        break;
      }
      // The second block restarts with its own text, first chunk length, offset and key, while
      // count keeps growing, so its entries follow the first block's.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001a';
      offset = -1;
      chunkKey = 32;
      secondBlock = true;
    }
    PACKED_STRINGS = unpacked;
    STRING_CACHE = new String[14];
  }

  public PaidPluginController(PluginHost root,
                              long key,
                              @NotNull String title,
                              @NotNull ChangeEvent rootPlugin,
                              @NotNull @NlsContexts.DetailedDescription ActionKey licenseInfo,
                              @NlsContexts.DetailedDescription PluginGroup pluginGroup,
                              String focusPlugin) {
    // The superclass gets null instead of the focus name whenever isFeatureFlagged reports the
    // name as flagged, so the base sees no focus in that case.
    super(root, isFeatureFlagged(focusPlugin, key ^ 0x23253f23aff2L) ? null : focusPlugin);
    this.pluginHost = root;
    // The whole key is XORed with a constant for this check, while the next check passes the same
    // kind of key split into three parts.
    enabledFlag = (Boolean) invoke(null, ReflectionLookup.pack(focusPlugin, key ^ 0x7f39d9728cc0L),
        -2516822179143645511L, key);
    long visibleKey = key ^ 0x6698767149f0L;
    // The XOR result is split into high 16, middle 32 and low 16 bits; for 0x0001_2345_6789_ABCD
    // this gives 0x0001, 0x23456789 and 0xABCD, and receivers rebuild the long with shifts.
    visibleFlag = (Boolean) invoke(null, ReflectionLookup.pack(focusPlugin, (short) (visibleKey >>> 48),
        (int) (visibleKey << 16 >>> 32), (int) (visibleKey << 48 >>> 48)), -2516908121790337394L, key);
    this.title = title;
    this.rootPlugin = rootPlugin;
    this.licenseInfo = licenseInfo;
    this.pluginGroup = pluginGroup;
    // The registry is looked up on the host first; the plugin descriptor event is then obtained
    // from that registry.
    Object registry = invoke(root, ReflectionLookup.pack(key ^ 0x516e472677f8L), -2516679591177974281L, key);
    this.pluginDescriptor = (ChangeEvent) invoke(registry, ReflectionLookup.pack(key ^ 0x132f0facc73fL),
        -2418536380872792446L, key);
    // Walks the host's items with the Iterator protocol: the loop condition returns a Boolean and
    // each body call yields the next ItemWrapper.
    Object items = getField(root, -2410465642961820741L, key);
    Iterator iterator = (Iterator) invoke(items, ReflectionLookup.packEmpty(), -2430877251609552078L, key);
    while ((Boolean) invoke(iterator, ReflectionLookup.packEmpty(), -2431746347569065907L, key)) {
      ItemWrapper item = (ItemWrapper) invoke(iterator, ReflectionLookup.packEmpty(), -2431023933291120081L, key);
      // Each item supplies its own change event, and the event with its item is handed to a map
      // read reflectively from this instance.
      ChangeEvent event = (ChangeEvent) invoke(item, ReflectionLookup.pack(key ^ 0x135e655abae7L),
          -2413405319914267554L, key);
      Object dataMap = getField(this, -2516767609744728529L, key);
      invoke(dataMap, ReflectionLookup.pack(event, item), -2430899303386390751L, key);
    }
  }

  /**
   * Short-circuits: the second, split-key check runs only when the first check is false.
   */
  private static boolean isFeatureFlagged(String name, long key) {
    if ((Boolean) invoke(null, ReflectionLookup.pack(name, key ^ 0x5c1ce6512332L), 8277704854205507915L, key)) {
      return true;
    }
    long visibleKey = key ^ 0x45bd4952e602L;
    return (Boolean) invoke(null, ReflectionLookup.pack(name, (short) (visibleKey >>> 48),
        (int) (visibleKey << 16 >>> 32), (int) (visibleKey << 48 >>> 48)), 8277622990330888572L, key);
  }

  /**
   * Combines a decoded string with the name before the check; the int cast keeps only the key's
   * low 32 bits for decrypt.
   */
  private static boolean isFeatureEnabled(String name, long key) {
    return (Boolean) invoke(null, ReflectionLookup.pack(decrypt(-708564420 - 24902, -708564420 - 16929, (int) key),
        name), 5936268444895795188L, key);
  }

  private static boolean isFeatureVisible(String name, short keyHigh, int keyMiddle, int keyLow) {
    // Rebuilds the 64-bit key from its parts: the high part shifted to the top, the middle masked
    // into bits 16 to 47 by the left-then-unsigned-right shift, and the low part cut to 16 bits.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    return (Boolean) invoke(null, ReflectionLookup.pack(decrypt(2059371840 + (char) -30585,
        2059371840 + (char) -6969, (int) key), name), -7543031214360489276L, key);
  }

  /**
   * Returns true only when an item exists, its license status passes the check and the license is
   * a PrimaryPluginLicense; a missing item gives false.
   */
  private boolean isTrialExpired(long key) {
    Object host = getField(this, 2759670636187190828L, key);
    ItemWrapper item = (ItemWrapper) invoke(host, ReflectionLookup.pack(key ^ 0x89bc27916ebL),
        2702766468814952321L, key);
    if (item == null) {
      return false;
    }
    long licenseKey = key ^ 0xa69a66ca656L;
    PluginLicense license = (PluginLicense) invoke(item, ReflectionLookup.pack((short) (licenseKey >>> 48),
        (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48)), 2731130016718329489L, key);
    // A null license leaves access null, so the status falls back to the static value below.
    RecordAccess access = license != null
                          ? (RecordAccess) invoke(license, ReflectionLookup.packEmpty(), 2722457393079591009L, key)
                          : null;
    LicenseStatus status;
    if (access != null) {
      long groupKey = key ^ 0x29a1248a44dbL;
      Object statusHost = getField(this, 2759670636187190828L, key);
      // With access present, the status is computed by the host from a value taken from the item,
      // the license and a key derived from the caller's key.
      status = (LicenseStatus) invoke(statusHost, ReflectionLookup.pack(invoke(item,
          ReflectionLookup.pack((short) (groupKey >>> 48), (int) (groupKey << 16 >>> 32),
              (int) (groupKey << 48 >>> 48)), 2729619839517344623L, key), license, key ^ 0x2bebc9d9baL),
          2719012990673619241L, key);
    } else {
      // A null target reads a static field, so the status here is a shared constant value.
      status = (LicenseStatus) getField(null, 2723040529857082174L, key);
    }
    if (!(Boolean) invoke(status, ReflectionLookup.pack(key ^ 0x3b3231796361L), 2724380187434100255L, key)) {
      return false;
    }
    // The instanceof check also yields false for a null license.
    return license instanceof PrimaryPluginLicense;
  }

  @Override
  public boolean confirm(long key) {
    // When the precondition fails, no dialog is shown: the flag field is cleared and true is
    // returned, so callers proceed as if confirmed.
    if (!(Boolean) invoke(this, ReflectionLookup.pack(key ^ 0x3974754df1cL), -480852953119155288L, key)) {
      setBooleanField(this, -480618999774185554L, key, false);
      return true;
    }
    // The same split key and method key fetch all four dialog strings; only the decoded lookup
    // string passed with them differs.
    long messageKey = key ^ 0x3b7ddaf7bfeeL;
    short messageHigh = (short) (messageKey >>> 48);
    int messageMiddle = (int) (messageKey << 16 >>> 32);
    int messageLow = (int) (messageKey << 48 >>> 48);
    String dialogTitle = (String) invoke(null, ReflectionLookup.pack(messageHigh, messageMiddle, messageLow,
        decrypt(348252990 + 30011, -348252990 - 25282, (int) key), new Object[0]), -415443904961279215L, key);
    String dialogMessage = (String) invoke(null, ReflectionLookup.pack(messageHigh, messageMiddle, messageLow,
        decrypt(348252990 + 30010, 348252990 + 5899, (int) key), new Object[0]), -415443904961279215L, key);
    MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(dialogTitle, dialogMessage);
    String yesText = (String) invoke(null, ReflectionLookup.pack(messageHigh, messageMiddle, messageLow,
        decrypt(348252990 + 30017, -348252990 - 23801, (int) key), new Object[0]), -415443904961279215L, key);
    MessageDialogBuilder.YesNo withYesText = dialog.yesText(yesText);
    String noText = (String) invoke(null, ReflectionLookup.pack(messageHigh, messageMiddle, messageLow,
        decrypt(348252990 + 30016, 348252990 + 15328, (int) key), new Object[0]), -415443904961279215L, key);
    // guessWindowAndAsk shows a modal yes/no dialog and blocks until it is answered, returning
    // true for the yes button.
    boolean answer = withYesText.noText(noText).guessWindowAndAsk();
    // The answer is stored before it is returned, so later reads of that field see the user's
    // choice.
    setBooleanField(this, -480618999774185554L, key, answer);
    return answer;
  }

  @Override
  public void applyConfirmed(long key) {
    // Acts only when the boolean field resolved from this key is true; otherwise the call has no
    // effect.
    if (getBooleanField(this, 8100026102870802067L, key)) {
      invoke(null, ReflectionLookup.pack(key ^ 0xcfb2dd98d44L), 8101265660310798372L, key);
    }
  }

  @Override
  public boolean isEnabled(long key) {
    return (Boolean) invoke(null, ReflectionLookup.pack(key ^ 0x2556562898dL), 4133486429715445630L, key);
  }

  @Override
  public ChangeEvent getRootPlugin(long key) {
    // A stored root plugin wins; the reflective call on this is only the fallback when that field
    // is null.
    ChangeEvent root = (ChangeEvent) getField(this, -9133560162692218700L, key);
    if (root != null) {
      return root;
    }
    long descriptorKey = key ^ 0x644d65759e1fL;
    return (ChangeEvent) invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), -9134446833857583811L, key);
  }

  @Override
  @NotNull
  public ActionKey getLicenseInfo(long key) {
    return (ActionKey) getField(this, 2740647030805885870L, key);
  }

  @Override
  public ChangeEvent getPluginDescriptor(short keyHigh, int keyMiddle, int keyLow) {
    // Rebuilds the key from the three parts with the same shifts used elsewhere, so the split is
    // lossless.
    return (ChangeEvent) getField(this, 2243046141537857293L,
        (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48);
  }

  @Override
  public Collection getPluginsList(long key) {
    // Takes a view from the map field and passes it to a static call that yields the returned
    // collection.
    Object dataMap = getField(this, -4787455638084403534L, key);
    Object entries = invoke(dataMap, ReflectionLookup.packEmpty(), -4745624932455079944L, key);
    return (Collection) invoke(null, ReflectionLookup.pack(entries), -4745394238144515925L, key);
  }

  @Override
  public ClientState resolveStatus(short keyHigh, int keyMiddle, ChangeEvent event, int keyLow) {
    // The descriptor comparison comes first, so the descriptor event is answered by the host even
    // when it also has a map entry.
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long descriptorKey = key ^ 0x60094173fdddL;
    if (event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), -2091384071988164865L, key))) {
      Object host = getField(this, -2091542445904805223L, key);
      return (ClientState) invoke(host, ReflectionLookup.pack(key ^ 0x69977033481cL), -2092258718572236269L, key);
    }
    // Events with no item return null rather than a default state.
    ItemWrapper item = (ItemWrapper) invoke(getField(this, -2092311493308456501L, key),
        ReflectionLookup.pack(event), -2192633179783417358L, key);
    if (item == null) {
      return null;
    }
    long licenseKey = key ^ 0x281ce5e62e3L;
    PluginLicense license = (PluginLicense) invoke(item, ReflectionLookup.pack((short) (licenseKey >>> 48),
        (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48)), -2210171548183703004L, key);
    long stateKey = key ^ 0x4b8baced0f3cL;
    Object state = invoke(item, ReflectionLookup.pack((short) (stateKey >>> 48), (int) (stateKey << 16 >>> 32),
        (int) (stateKey << 48 >>> 48)), -2207945314060240916L, key);
    boolean stateFlag = (Boolean) invoke(state, ReflectionLookup.pack(key ^ 0x689327c4dd0eL),
        -2208048521991690328L, key);
    // The third argument is always true here; the state flag comes from the item's state object.
    return new ClientState(event, license, true, stateFlag, key ^ 0x6854258c1695L);
  }

  @Override
  public boolean isPluginEnabled(long key, ChangeEvent event) {
    long descriptorKey = key ^ 0x277b0f837389L;
    // The descriptor event always reports false, before any map lookup.
    if (event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), 7831106874736691371L, key))) {
      return false;
    }
    ItemWrapper item = (ItemWrapper) invoke(getField(this, 7828059594840698783L, key),
        ReflectionLookup.pack(event), 8054253416990818214L, key);
    if (item == null) {
      return false;
    }
    // For mapped events, the result comes from the item's own boolean check.
    return (Boolean) invoke(item, ReflectionLookup.pack(key ^ 0x1fd47cfe5fa7L), 8002862742735757852L, key);
  }

  @Override
  @NotNull
  public Collection getPluginsFor(ChangeEvent event, short keyHigh, int keyMiddle, int keyLow) {
    long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
    long descriptorKey = key ^ 0x52c588d01337L;
    PluginGroup group;
    if (event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), 870280533087594517L, key))) {
      // The descriptor event takes its group from a field chain on the host; other events take it
      // from the map lookup.
      group = (PluginGroup) getField(getField(this, 870157861052918899L, key), 1145114847040130792L, key);
    } else {
      group = (PluginGroup) invoke(getField(this, 872764861669576481L, key), ReflectionLookup.pack(event),
          1114642495803088664L, key);
    }
    if (group == null) {
      // A missing group gives a list from a static call instead of null, matching the @NotNull
      // contract.
      return (List) invoke(null, ReflectionLookup.packEmpty(), 1132889403229210199L, key);
    }
    return (Collection) invoke(group, ReflectionLookup.pack(key ^ 0x6396a836d4f6L), 1123011434616472019L, key);
  }

  @Override
  public ClientState applyLicense(long key, ChangeEvent event, PluginLicense license) {
    long descriptorKey = key ^ 0x2658e767272L;
    long eventKey = key ^ 0x64753d458e2L;
    // The descriptor test is computed once and reused for choosing the group, the status source
    // and the registration step.
    boolean isDescriptor = event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), 7878637604918905168L, key));
    ItemWrapper item = (ItemWrapper) invoke(getField(this, 7879610105164230244L, key),
        ReflectionLookup.pack(event), 7943595278983216733L, key);
    PluginGroup group;
    // The host's group is used only when the event has no item and is the descriptor; otherwise
    // the item itself serves as the group, which may be null.
    if (item == null && isDescriptor) {
      group = (PluginGroup) getField(getField(this, 7878549842311826742L, key), 7971673993411047341L, key);
    } else {
      group = item;
    }
    if (group != null) {
      // A SecondaryPluginLicense skips the status and attach steps; it only triggers the final
      // host call when all three checks pass.
      if (license instanceof SecondaryPluginLicense) {
        // all three checks must pass before the host is notified
        if ((Boolean) invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(key ^ 0x1a7f486f6406L),
                7987015107608421545L, key)
            && (Boolean) invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(invoke(event,
                ReflectionLookup.pack((short) (eventKey >>> 48), (int) (eventKey << 16 >>> 32),
                    (int) (eventKey << 48 >>> 48)), 7938358097969962153L, key)), 7972863223752420398L, key)
            && (Boolean) invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(group,
                key ^ 0x3144921f5ce3L,
                new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant().toEpochMilli())),
                7972056355025810296L, key)) {
          invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(key ^ 0x24bb25486873L),
              7995794362191762430L, key);
        }
      } else {
        LicenseStatus status;
        // The descriptor event's status is computed from a value taken from the group; any other
        // event's status comes from a host call with the item, the license and a null argument.
        if (isDescriptor) {
          long groupKey = key ^ 0x432583bd0fc1L;
          Object host = getField(this, 7878549842311826742L, key);
          status = (LicenseStatus) invoke(host, ReflectionLookup.pack(invoke(group,
              ReflectionLookup.pack((short) (groupKey >>> 48), (int) (groupKey << 16 >>> 32),
                  (int) (groupKey << 48 >>> 48)), 7997236580768876661L, key), license, key ^ 0x6aaf4cfe92a0L),
              7971852291419488819L, key);
        } else {
          Object host = getField(this, 7878549842311826742L, key);
          status = (LicenseStatus) invoke(host, ReflectionLookup.pack(key ^ 0x14f339beeed0L, item, license, null),
              7995377797611693828L, key);
        }
        if ((Boolean) invoke(status, ReflectionLookup.pack(key ^ 0x51b6964e287bL), 7986179409472679173L, key)) {
          RecordAccess access = (RecordAccess) invoke(license, ReflectionLookup.packEmpty(), 7985574932611492731L, key);
          // Registration happens only for the descriptor event, when the status is the static
          // value this compares against by identity and the license has access data.
          if (isDescriptor && status == getField(null, 7981062064825893251L, key) && access != null) {
            long registrationKey = key ^ 0x11a4436cc958L;
            Object registry = getField(getField(this, 7878549842311826742L, key), 7981586913995604460L, key);
            // The registry receives the split key parts interleaved with the event value, the
            // access data and the current time.
            invoke(registry, ReflectionLookup.pack((short) (registrationKey >>> 48), invoke(event,
                ReflectionLookup.pack((short) (eventKey >>> 48), (int) (eventKey << 16 >>> 32),
                    (int) (eventKey << 48 >>> 48)), 7938358097969962153L, key),
                (int) (registrationKey << 16 >>> 32), (int) (registrationKey << 48 >>> 48), access, new Date()),
                7935655476471859017L, key);
          }
          long attachKey = key ^ 0x6499b2e6fca3L;
          // Attaches the license to the group with a true flag, then two host calls follow, the
          // last one shared with the secondary-license branch.
          invoke(group, ReflectionLookup.pack((short) (attachKey >>> 48), license, (int) (attachKey << 16 >>> 32),
              (int) (attachKey << 48 >>> 48), true), 7985351259280300233L, key);
          invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(true, key ^ 0x45c00f437393L, null),
              7981561400343397032L, key);
          invoke(getField(this, 7878549842311826742L, key), ReflectionLookup.pack(key ^ 0x24bb25486873L),
              7995794362191762430L, key);
        }
      }
    }
    // Every path ends by re-resolving the event's state through a reflective call on this, so the
    // returned state reflects any changes made above.
    long resolveKey = key ^ 0x626ccf058fafL;
    return (ClientState) invoke(this, ReflectionLookup.pack((short) (resolveKey >>> 48),
        (int) (resolveKey << 16 >>> 32), event, (int) (resolveKey << 48 >>> 48)), 7878045393249199089L, key);
  }

  @Override
  public String getPluginTitle(ChangeEvent event) {
    // The interface method takes no key, so a fixed constant serves as the key for every lookup in
    // this method.
    long l = 1999522981803L;
    long descriptorKey = l ^ 0x1c9109f37a87L;
    String pluginTitle = null;
    if (event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), 7323862191910470053L, l))) {
      // The descriptor event uses the stored title field; other events use the name from their
      // item's info object.
      pluginTitle = (String) getField(this, 7323286798636189702L, l);
    } else {
      ItemWrapper item = (ItemWrapper) invoke(getField(this, 7326478427561748113L, l),
          ReflectionLookup.pack(event), 7406256608562820776L, l);
      if (item != null) {
        long infoKey = l ^ 0x3713e46d8866L;
        Object info = invoke(item, ReflectionLookup.pack((short) (infoKey >>> 48), (int) (infoKey << 16 >>> 32),
            (int) (infoKey << 48 >>> 48)), 7350351741653872822L, l);
        long nameKey = l ^ 0x7a3ca24e5b38L;
        pluginTitle = (String) invoke(info, ReflectionLookup.pack((short) (nameKey >>> 48),
            (int) (nameKey << 16 >>> 32), (int) (nameKey << 48 >>> 48)), 7350107935124950273L, l);
      }
    }
    // A null title, from a missing item or a missing name, falls back to a value taken from the
    // event itself.
    if (pluginTitle != null) {
      return pluginTitle;
    }
    return (String) invoke(event, ReflectionLookup.pack(l ^ 0x5963fa9fb201L), 7363112968905086442L, l);
  }

  @Override
  public void disablePluginTree(long key, ChangeEvent event) {
    long descriptorKey = key ^ 0x2e7974de28a6L;
    boolean isDescriptor = event.equals(invoke(this, ReflectionLookup.pack((short) (descriptorKey >>> 48),
        (int) (descriptorKey << 16 >>> 32), (int) (descriptorKey << 48 >>> 48)), 3999943262207054724L, key));
    // The try/finally ensures the host call and the descriptor-only static call run even if either
    // pass throws.
    try {
      long pluginsKey = key ^ 0x7cbcfc0e3b91L;
      Collection licenses = (Collection) invoke(this, ReflectionLookup.pack(event, (short) (pluginsKey >>> 48),
          (int) (pluginsKey << 16 >>> 32), (int) (pluginsKey << 48 >>> 48)), 3999988688608327165L, key);
      // The first pass calls each license and ignores its exceptions, so every license gets the
      // call.
      Iterator iterator = (Iterator) invoke(licenses, ReflectionLookup.packEmpty(), 3807104930285735428L, key);
      while ((Boolean) invoke(iterator, ReflectionLookup.packEmpty(), 3809980541142448850L, key)) {
        PluginLicense license = (PluginLicense) invoke(iterator, ReflectionLookup.packEmpty(), 3808974454332936368L, key);
        try {
          invoke(license, ReflectionLookup.pack(key ^ 0x4c0e924b5559L), 3757037904993723607L, key);
        } catch (Throwable ignored) {
          // a failure on one license does not stop the others
        }
      }
      // A fresh iterator restarts at the first license, because the first pass has used up the
      // previous one.
      iterator = (Iterator) invoke(licenses, ReflectionLookup.packEmpty(), 3807104930285735428L, key);
      while ((Boolean) invoke(iterator, ReflectionLookup.packEmpty(), 3809980541142448850L, key)) {
        PluginLicense license = (PluginLicense) invoke(iterator, ReflectionLookup.packEmpty(), 3808974454332936368L, key);
        invoke(license, ReflectionLookup.pack(key ^ 0x689f94b5361fL), 3748470360223447179L, key);
        RecordAccess access = (RecordAccess) invoke(license, ReflectionLookup.packEmpty(), 3748782745191068079L, key);
        // The first license whose access data fails the check triggers a call on this with the
        // event and license, and the loop stops there; exceptions in this pass propagate.
        if (access != null
            && !(Boolean) invoke(access, ReflectionLookup.pack(key ^ 0x22fa39c6b067L), 3814840318969526928L, key)) {
          invoke(this, ReflectionLookup.pack(key ^ 0x2c1cfaa85ad4L, event, license), 4000083174831146669L, key);
          break;
        }
      }
    } finally {
      invoke(getField(this, 3999785026234128354L, key), ReflectionLookup.pack(key ^ 0x8a7dfe032a7L),
          3756820706322188586L, key);
      if (isDescriptor) {
        invoke(null, ReflectionLookup.pack(key ^ 0x24b7fc34caabL), 3999850123533748171L, key);
      }
    }
  }

  private static void disableAndRestart(long key) {
    invoke(null, ReflectionLookup.pack(key ^ 0x7911e5e58cafL), -204637736513136869L, key);
    // Disables the plugin whose id is held in a static field, then asks the application to run
    // restartApplication.
    PluginManagerCore.disablePlugin((PluginId) getField(null, -79872488929376425L, key));
    Application application = ApplicationManager.getApplication();
    // ModalityState.any() lets the runnable run even while a modal dialog is showing.
    invoke(application, ReflectionLookup.pack((Runnable) () -> restartApplication(application), ModalityState.any()),
        -90715723516405707L, key);
  }

  @Override
  public void updatePluginState(boolean force, long key) {
    // When either flag is set, the host may be notified instead of disabling; notification is the
    // default unless an item with a passing status is found.
    if (getBooleanField(this, -1436060860590231437L, key) || getBooleanField(this, -1435840507836455969L, key)) {
      boolean notifyLater = true;
      ItemWrapper item = (ItemWrapper) invoke(getField(this, -1435733172058305421L, key),
          ReflectionLookup.pack(key ^ 0x1900d242dcb4L), -1162713396454973986L, key);
      if (item != null) {
        long licenseKey = key ^ 0x1bf2b6576c09L;
        PluginLicense license = (PluginLicense) invoke(item, ReflectionLookup.pack((short) (licenseKey >>> 48),
            (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48)), -1172627103903064882L, key);
        RecordAccess access = license != null
                              ? (RecordAccess) invoke(license, ReflectionLookup.packEmpty(), -1182462048234182082L, key)
                              : null;
        LicenseStatus status;
        if (access != null) {
          long groupKey = key ^ 0x383a34b18e84L;
          Object host = getField(this, -1435733172058305421L, key);
          status = (LicenseStatus) invoke(host, ReflectionLookup.pack(invoke(item,
              ReflectionLookup.pack((short) (groupKey >>> 48), (int) (groupKey << 16 >>> 32),
                  (int) (groupKey << 48 >>> 48)), -1171323673258129104L, key), license, key ^ 0x11b0fbf213e5L),
              -1160575807802981514L, key);
        } else {
          status = (LicenseStatus) getField(null, -1182969558271215263L, key);
        }
        // A passing status clears notifyLater, so control falls through to the disable path below.
        notifyLater = !(Boolean) invoke(status, ReflectionLookup.pack(key ^ 0x2aa92142a93eL),
            -1183918096597586880L, key);
      }
      if (notifyLater) {
        Application application = ApplicationManager.getApplication();
        // Schedules notifyHost through the application and returns, so the disable path is
        // skipped.
        invoke(application, ReflectionLookup.pack((Runnable) this::notifyHost), -1153010014359913004L, key);
        return;
      }
    }
    CompletableDeferred initialStart = StartupUtil.isInitialStart;
    // On a forced update during a startup whose initial-start deferred is still pending,
    // completing it with false releases anything waiting on it.
    if (force && initialStart != null && !initialStart.isCompleted()) {
      initialStart.complete(false);
    }
    ExecutorService executor = AppExecutorUtil.getAppExecutorService();
    // disablePlugins runs on the application's pooled executor, not on the calling thread.
    invoke(executor, ReflectionLookup.pack((Runnable) () -> disablePlugins(force)), -1162451421753180576L, key);
  }

  private void disablePlugins(boolean force) {
    // The runnable form has no key parameter, so a fixed constant serves as the key for every
    // lookup.
    long l = 24375046981679L;
    PluginHost host = (PluginHost) getField(this, 5343294838876858951L, l);
    Object session = invoke(host, ReflectionLookup.pack(l ^ 0x7e099ab59abaL), 5296860778640414097L, l);
    invoke(session, ReflectionLookup.pack(l ^ 0x4c23aeb17cf7L), 5296913118897969341L, l);
    try {
      // A forced run whose static check fails makes one host call and returns; the finally block
      // still runs.
      if (force && !(Boolean) invoke(null, ReflectionLookup.pack(l ^ 0x465874e3faf4L), 5342496268446286855L, l)) {
        invoke(getField(this, 5343294838876858951L, l), ReflectionLookup.pack(l ^ 0x7d82bd15bc1bL),
            5283236769116830691L, l);
        return;
      }
      host = (PluginHost) getField(this, 5343294838876858951L, l);
      ItemWrapper item = (ItemWrapper) invoke(host, ReflectionLookup.pack(l ^ 0x6b112c147a80L),
          5325863086662368234L, l);
      // The host's collection is filtered with isAccessApplicable and copied into a new ArrayList,
      // so removing the item later leaves the host's collection untouched.
      Collection collection = (Collection) invoke(getField(this, 5343294838876858951L, l),
          ReflectionLookup.pack(false, l ^ 0x4cce461954e2L,
              (Predicate<RecordAccess>) PaidPluginController::isAccessApplicable), 5311215933961414105L, l);
      ArrayList candidates = new ArrayList<>(collection);
      boolean changed = false;
      boolean listed = item != null
                       && (Boolean) invoke(candidates, ReflectionLookup.pack(item), 5342935814965920329L, l);
      long itemKey = l ^ 0x20e92ab2a7e2L;
      // The third operand is evaluated only when the item is non-null, so the item's descriptor is
      // never read from a null item.
      if (listed || item == null || !(Boolean) invoke(invoke(item, ReflectionLookup.pack((short) (itemKey >>> 48),
          (int) (itemKey << 16 >>> 32), (int) (itemKey << 48 >>> 48)), 5297823115088027442L, l),
          ReflectionLookup.pack(l ^ 0x3999958e35e4L), 5344723713233454853L, l)) {
        if ((Boolean) invoke(null, ReflectionLookup.pack(false, l ^ 0x55022f0c888eL), 5343985398884558985L, l)) {
          changed = true;
          if (listed) {
            // A listed item is removed from the candidates and its plugin is disabled directly
            // through PluginManagerCore.
            invoke(candidates, ReflectionLookup.pack(item), 5342425791529767244L, l);
            Object descriptor = invoke(item, ReflectionLookup.pack((short) (itemKey >>> 48),
                (int) (itemKey << 16 >>> 32), (int) (itemKey << 48 >>> 48)), 5297823115088027442L, l);
            PluginId id = (PluginId) invoke(descriptor, ReflectionLookup.pack(l ^ 0x594f1ce0240dL),
                5326779916702318715L, l);
            PluginManagerCore.disablePlugin(id);
          }
        }
      }
      Object result = invoke(getField(this, 5343294838876858951L, l),
          ReflectionLookup.pack(l ^ 0x31e811841bb9L, candidates), 5300206379909610473L, l);
      // The host's result for the candidates also marks a change when its check returns false.
      if (!(Boolean) invoke(result, ReflectionLookup.packEmpty(), 5283128000477187963L, l)) {
        changed = true;
      }
      if (changed) {
        // A change that involved the listed item ends with a static call and hands runAfterDisable
        // to the host; any other change ends with a reload call on the host.
        if (listed) {
          invoke(null, ReflectionLookup.pack(l ^ 0x78b4aa233ba1L), 5343233664706158613L, l);
          invoke(getField(this, 5343294838876858951L, l),
              ReflectionLookup.pack((Runnable) PaidPluginController::runAfterDisable, l ^ 0xad641c1ef98L),
              5331167517503651234L, l);
          return;
        }
        long reloadKey = l ^ 0x3c4062acac35L;
        invoke(getField(this, 5343294838876858951L, l), ReflectionLookup.pack((short) (reloadKey >>> 48),
            (int) (reloadKey << 16 >>> 32), (int) (reloadKey << 48 >>> 48)), 5297041156316422596L, l);
        return;
      }
      Object registry = getField(getField(this, 5343294838876858951L, l), 5318780076515789020L, l);
      long licenseKey = l ^ 0x69e34801ca3dL;
      PluginLicense license = (PluginLicense) invoke(registry, ReflectionLookup.pack((short) (licenseKey >>> 48),
          (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48)), 5300050448718920442L, l);
      // With no change, paid plugins are loaded again only when the registry's license exists and
      // has access data.
      if (license != null) {
        RecordAccess access = (RecordAccess) invoke(license, ReflectionLookup.packEmpty(), 5306224534692056074L, l);
        if (access != null) {
          invoke(getField(this, 5343294838876858951L, l), ReflectionLookup.pack(l ^ 0xfd57803d779L),
              5345182153890366997L, l);
          DynamicPaidPluginsService.getInstance().loadPaidPlugins();
          invoke(null, ReflectionLookup.pack(l ^ 0x4c6ee6f3130dL), 5344839963442781336L, l);
        }
      }
    } finally {
      // Always passes the current value of a field of this back to the host, whichever return path
      // was taken above.
      invoke(getField(this, 5343294838876858951L, l),
          ReflectionLookup.pack(getField(this, 5342555168740791686L, l), l ^ 0x5c5ac78e1132L),
          5319862822348766270L, l);
    }
  }

  private static void runAfterDisable() {
    long l = 131372671141482L;
    invoke(null, ReflectionLookup.pack(l ^ 0x2d3e3192dd48L), -8905359256934395171L, l);
  }

  private static boolean isAccessApplicable(RecordAccess access) {
    long l = 11757137691836L;
    long checkKey = l ^ 0x3048a8f49b78L;
    // Every access that is not a CustomRecordAccess passes the filter; custom ones decide through
    // their own check.
    if (!(access instanceof CustomRecordAccess)) {
      return true;
    }
    return (Boolean) invoke(access, ReflectionLookup.pack((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32),
        (int) (checkKey << 48 >>> 48)), 371555881649166781L, l);
  }

  private void notifyHost() {
    long l = 17636678329090L;
    // Passes the current value of a boolean field of this along with the derived key to the host
    // object.
    invoke(getField(this, 6992459068033515882L, l),
        ReflectionLookup.pack(l ^ 0x74893b362a9L, getBooleanField(this, 6992870427104784070L, l)),
        7099157184306737314L, l);
  }

  private static void restartApplication(Application application) {
    long l = 42524104297380L;
    // Passes three true flags and a fixed integer to the resolved application method.
    invoke(application, ReflectionLookup.pack(true, true, true, 7), -8469198229550957345L, l);
  }

  /**
   * Calls the method resolved from the given lookup key; exceptions thrown by the target propagate unchanged.
   */
  private static Object invoke(Object target, Object[] args, long methodKey, long key) {
    try {
      Method method = ReflectionLookup.resolveMethod(methodKey, key);
      try {
        // Method.invoke spreads the array as the argument list; a null target only works when the
        // resolved method is static.
        return method.invoke(target, args);
      } catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException rethrows the target's own exception rather than the
        // reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * A null target reads a static field; any lookup or access failure is rethrown as it is.
   */
  private static Object getField(Object target, long fieldKey, long key) {
    try {
      return ReflectionLookup.resolveField(fieldKey, key).get(target);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static boolean getBooleanField(Object target, long fieldKey, long key) {
    try {
      return ReflectionLookup.resolveField(fieldKey, key).getBoolean(target);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private static void setBooleanField(Object target, long fieldKey, long key, boolean value) {
    try {
      ReflectionLookup.resolveField(fieldKey, key).setBoolean(target, value);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static String decrypt(int index, int seed, int key) {
    // The slot is taken from the low 16 bits of index, key and a constant XORed together; it must
    // fall below 14 for the table access to succeed.
    int slot = (index ^ key ^ 0xffff9b23) & 0xffff;
    if (STRING_CACHE[slot] == null) {
      char[] chars = PACKED_STRINGS[slot].toCharArray();
      int shift;
      // The first char's low byte selects a fixed shift from the table below; any byte not listed
      // uses the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 7; break;
        case 1: shift = 138; break;
        case 2: shift = 75; break;
        case 3: shift = 22; break;
        case 4: shift = 196; break;
        case 5: shift = 241; break;
        case 6: shift = 100; break;
        case 7: shift = 113; break;
        case 8: shift = 0; break;
        case 9: shift = 150; break;
        case 10: shift = 19; break;
        case 11: shift = 152; break;
        case 12: shift = 217; break;
        case 13: shift = 185; break;
        case 14: shift = 184; break;
        case 15: shift = 81; break;
        case 16: shift = 131; break;
        case 17: shift = 121; break;
        case 18: shift = 210; break;
        case 19: shift = 234; break;
        case 20: shift = 48; break;
        case 21: shift = 145; break;
        case 22: shift = 221; break;
        case 23: shift = 58; break;
        case 24: shift = 127; break;
        case 25: shift = 175; break;
        case 26: shift = 225; break;
        case 27: shift = 132; break;
        case 28: shift = 211; break;
        case 29: shift = 186; break;
        case 30: shift = 14; break;
        case 31: shift = 39; break;
        case 32: shift = 84; break;
        case 33: shift = 2; break;
        case 34: shift = 200; break;
        case 35: shift = 64; break;
        case 36: shift = 6; break;
        case 37: shift = 199; break;
        case 38: shift = 82; break;
        case 39: shift = 254; break;
        case 40: shift = 111; break;
        case 41: shift = 47; break;
        case 42: shift = 227; break;
        case 43: shift = 3; break;
        case 44: shift = 154; break;
        case 45: shift = 30; break;
        case 46: shift = 20; break;
        case 47: shift = 52; break;
        case 48: shift = 166; break;
        case 49: shift = 239; break;
        case 50: shift = 165; break;
        case 51: shift = 15; break;
        case 52: shift = 142; break;
        case 53: shift = 107; break;
        case 54: shift = 177; break;
        case 55: shift = 68; break;
        case 56: shift = 178; break;
        case 57: shift = 251; break;
        case 58: shift = 61; break;
        case 59: shift = 91; break;
        case 60: shift = 143; break;
        case 61: shift = 198; break;
        case 62: shift = 99; break;
        case 63: shift = 181; break;
        case 64: shift = 213; break;
        case 65: shift = 95; break;
        case 66: shift = 37; break;
        case 67: shift = 96; break;
        case 68: shift = 240; break;
        case 69: shift = 50; break;
        case 70: shift = 219; break;
        case 71: shift = 38; break;
        case 72: shift = 98; break;
        case 73: shift = 161; break;
        case 74: shift = 247; break;
        case 75: shift = 229; break;
        case 76: shift = 8; break;
        case 77: shift = 69; break;
        case 78: shift = 10; break;
        case 79: shift = 189; break;
        case 80: shift = 250; break;
        case 81: shift = 252; break;
        case 82: shift = 17; break;
        case 83: shift = 214; break;
        case 84: shift = 253; break;
        case 85: shift = 248; break;
        case 86: shift = 29; break;
        case 87: shift = 128; break;
        case 88: shift = 238; break;
        case 89: shift = 236; break;
        case 90: shift = 130; break;
        case 91: shift = 180; break;
        case 92: shift = 246; break;
        case 93: shift = 237; break;
        case 94: shift = 162; break;
        case 95: shift = 205; break;
        case 96: shift = 160; break;
        case 97: shift = 86; break;
        case 98: shift = 5; break;
        case 99: shift = 9; break;
        case 100: shift = 83; break;
        case 101: shift = 101; break;
        case 102: shift = 123; break;
        case 103: shift = 106; break;
        case 104: shift = 134; break;
        case 105: shift = 170; break;
        case 106: shift = 43; break;
        case 107: shift = 183; break;
        case 108: shift = 242; break;
        case 109: shift = 220; break;
        case 110: shift = 158; break;
        case 111: shift = 122; break;
        case 112: shift = 35; break;
        case 113: shift = 212; break;
        case 114: shift = 119; break;
        case 115: shift = 88; break;
        case 116: shift = 79; break;
        case 117: shift = 18; break;
        case 118: shift = 153; break;
        case 119: shift = 28; break;
        case 120: shift = 137; break;
        case 121: shift = 226; break;
        case 122: shift = 151; break;
        case 123: shift = 182; break;
        case 124: shift = 218; break;
        case 125: shift = 208; break;
        case 126: shift = 191; break;
        case 127: shift = 40; break;
        case 128: shift = 233; break;
        case 129: shift = 65; break;
        case 130: shift = 56; break;
        case 131: shift = 63; break;
        case 132: shift = 118; break;
        case 133: shift = 222; break;
        case 134: shift = 146; break;
        case 135: shift = 44; break;
        case 136: shift = 59; break;
        case 137: shift = 74; break;
        case 138: shift = 201; break;
        case 139: shift = 159; break;
        case 140: shift = 27; break;
        case 141: shift = 13; break;
        case 142: shift = 216; break;
        case 143: shift = 124; break;
        case 144: shift = 12; break;
        case 145: shift = 135; break;
        case 146: shift = 114; break;
        case 147: shift = 148; break;
        case 148: shift = 224; break;
        case 149: shift = 230; break;
        case 150: shift = 1; break;
        case 151: shift = 85; break;
        case 152: shift = 32; break;
        case 153: shift = 188; break;
        case 154: shift = 105; break;
        case 155: shift = 133; break;
        case 156: shift = 51; break;
        case 157: shift = 125; break;
        case 158: shift = 156; break;
        case 159: shift = 172; break;
        case 160: shift = 76; break;
        case 161: shift = 109; break;
        case 162: shift = 169; break;
        case 163: shift = 168; break;
        case 164: shift = 163; break;
        case 165: shift = 164; break;
        case 166: shift = 25; break;
        case 167: shift = 94; break;
        case 168: shift = 232; break;
        case 169: shift = 108; break;
        case 170: shift = 235; break;
        case 171: shift = 206; break;
        case 172: shift = 120; break;
        case 173: shift = 147; break;
        case 174: shift = 209; break;
        case 175: shift = 67; break;
        case 176: shift = 78; break;
        case 177: shift = 31; break;
        case 178: shift = 103; break;
        case 179: shift = 89; break;
        case 180: shift = 23; break;
        case 181: shift = 116; break;
        case 182: shift = 174; break;
        case 183: shift = 190; break;
        case 184: shift = 223; break;
        case 185: shift = 149; break;
        case 186: shift = 192; break;
        case 187: shift = 11; break;
        case 188: shift = 215; break;
        case 189: shift = 16; break;
        case 190: shift = 102; break;
        case 191: shift = 53; break;
        case 192: shift = 72; break;
        case 193: shift = 245; break;
        case 194: shift = 26; break;
        case 195: shift = 157; break;
        case 196: shift = 129; break;
        case 197: shift = 34; break;
        case 198: shift = 104; break;
        case 199: shift = 36; break;
        case 200: shift = 231; break;
        case 201: shift = 204; break;
        case 202: shift = 46; break;
        case 203: shift = 126; break;
        case 204: shift = 60; break;
        case 205: shift = 194; break;
        case 206: shift = 41; break;
        case 207: shift = 70; break;
        case 208: shift = 171; break;
        case 209: shift = 97; break;
        case 210: shift = 139; break;
        case 211: shift = 187; break;
        case 212: shift = 45; break;
        case 213: shift = 87; break;
        case 214: shift = 155; break;
        case 215: shift = 144; break;
        case 216: shift = 173; break;
        case 217: shift = 228; break;
        case 218: shift = 110; break;
        case 219: shift = 244; break;
        case 220: shift = 24; break;
        case 221: shift = 49; break;
        case 222: shift = 202; break;
        case 223: shift = 140; break;
        case 224: shift = 93; break;
        case 225: shift = 73; break;
        case 226: shift = 141; break;
        case 227: shift = 42; break;
        case 228: shift = 80; break;
        case 229: shift = 21; break;
        case 230: shift = 197; break;
        case 231: shift = 66; break;
        case 232: shift = 62; break;
        case 233: shift = 4; break;
        case 234: shift = 117; break;
        case 235: shift = 195; break;
        case 236: shift = 255; break;
        case 237: shift = 193; break;
        case 238: shift = 136; break;
        case 239: shift = 207; break;
        case 240: shift = 179; break;
        case 241: shift = 57; break;
        case 242: shift = 176; break;
        case 243: shift = 112; break;
        case 244: shift = 115; break;
        case 245: shift = 243; break;
        case 246: shift = 71; break;
        case 247: shift = 249; break;
        case 248: shift = 54; break;
        case 249: shift = 33; break;
        case 250: shift = 167; break;
        case 251: shift = 92; break;
        case 252: shift = 55; break;
        case 253: shift = 203; break;
        case 254: shift = 77; break;
        default: shift = 90; break;
      }
      // The even and odd running keys start from the low byte and the second byte of seed XOR key,
      // each minus the shift and wrapped into 0 to 255.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int n = 0; n < chars.length; n++) {
        if (n % 2 == 0) {
          chars[n] = (char) (chars[n] ^ evenKey);
          // After each decode the key is rotated right by 3 within 8 bits and XORed with the
          // decoded char; for key 0x10 and char 0x41 this gives 0x02 | 0x00 after masking, XOR
          // 0x41, which is 0x43.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
        } else {
          chars[n] = (char) (chars[n] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
        }
      }
      // The decoded string is cached per slot, so later calls return the same interned instance
      // without decoding again.
      STRING_CACHE[slot] = new String(chars).intern();
    }
    return STRING_CACHE[slot];
  }
}
