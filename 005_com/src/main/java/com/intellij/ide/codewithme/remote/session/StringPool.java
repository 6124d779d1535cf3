/*
 * Builds a session handler on top of AbstractRemoteHandler, gets its RemoteSessionFacade from a
 * SessionProvider, fills a set of link and flag properties, and reloads a tree of records on
 * request. Nearly every call goes through ReflectionLookup: arguments are packed into an Object[],
 * and a Method or Field is resolved from a numeric id plus the caller's key.
 * InvocationTargetException is then unwrapped so the invoked method's own exception propagates.
 * Keys are 64-bit values that carry a short, an int and a short, and each sub-call gets a triple
 * derived by XOR from its caller's key. Several texts come from decodeString, which decrypts and
 * caches entries of the tables that the static initializer unpacks.
 */
package com.intellij.ide.codewithme.remote.session;

import com.intellij.icons.AllIcons;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.dialog.RemoteSessionFacade;
import com.intellij.ide.codewithme.remote.SessionProvider;
import com.intellij.ide.codewithme.remote.DisplayNames;
import com.intellij.ide.codewithme.session.ConnectionInfo;
import com.intellij.ide.remote.session.AbstractRemoteHandler;
import com.intellij.ide.remote.session.LinkCounter;
import com.intellij.net.session.RecordAccess;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

/**
 * Final class that joins AbstractRemoteHandler's property handling with ShareSession. Within each
 * method, property writes reuse one resolved setter id and pass the unpacked key triple around
 * each value.
 */
final class StringPool extends AbstractRemoteHandler implements ShareSession {
  /**
   * Executor passed to the constructor and stored unchanged.
   */
  private final @NotNull Executor executor;
  /**
   * Facade returned by the provider-side method that the constructor resolves and invokes. It is
   * assigned before the initialization call runs, so code reached from that call can see it.
   */
  private final @NotNull RemoteSessionFacade delegate;
  /**
   * Callback from the constructor. The parameter is a raw Consumer, so the Boolean element type is
   * not checked on assignment.
   */
  private final @NotNull Consumer<Boolean> resultCallback;
  /**
   * Encrypted string table filled once by the static initializer. decodeString reads its entries
   * by slot and uses the first character of each entry to pick the decryption seed.
   */
  private static final String[] encodedStrings;

  /**
   * Takes the key as three parts (code, contentCode, sizeCode) plus its collaborators. The parts
   * are only recombined into methodId, which then seeds every derived key and every
   * ReflectionLookup resolution in the constructor.
   */
  StringPool(@NotNull short code, @NotNull ApplicationContext appContext, @NotNull int contentCode, @NotNull ChangeEvent changeEvent, @NotNull ActionContext actionContext, @NotNull int sizeCode, @NotNull ConnectionInfo connectionInfo, @NotNull Executor executor, @NotNull SessionProvider provider, @NotNull Consumer callback, @NotNull ConnectionOptions connectionOptions) {
    // The three key parts are packed into one 48-bit key.
    long methodId = ((long)code) << 48 | ((long)contentCode) << 32 >>> 16 | ((long)sizeCode) << 48 >>> 48;
    // As an example of the packing above, code 1, contentCode 2 and sizeCode 3 give
    // 0x0001_00000002_0003: code fills the top 16 bits, contentCode bits 16 to 47 and sizeCode the
    // low 16. XOR with a constant yields the superclass's key, which the next three lines split
    // back the same way.
    long superKey = methodId ^ 0x63e8fa58b73aL;
    // Takes the top 16 bits; the cast to short at the super call turns them into a signed short.
    int superCode = (int)(superKey >>> 48);
    // Shifting left by 16 drops the code part, and the unsigned right shift by 32 leaves the 32
    // middle bits as an int.
    int superContent = (int)(superKey << 16 >>> 32);
    // Takes the low 16 bits, always in 0 to 65535.
    int superSize = (int)(superKey << 48 >>> 48);
    // This key is packed whole with the delegate's arguments rather than split.
    long delegateKey = methodId ^ 0x187059206b4aL;
    // Triple for the initialization call at the end of the constructor.
    long initKey = methodId ^ 0x355e7d670f33L;
    int initCode = (int)(initKey >>> 48);
    int initContent = (int)(initKey << 16 >>> 32);
    int initSize = (int)(initKey << 48 >>> 48);
    // The superclass gets its own derived triple, not the caller's, along with the context, event,
    // connection info and options.
    super(appContext, (short)superCode, superContent, superSize, changeEvent, actionContext, connectionInfo, connectionOptions);
    // Any Throwable, checked or not, is passed through rethrow so it leaves the constructor
    // unchanged.
    try {
      this.executor = executor;
      // The delegate key goes first, followed by the connection info, action context and change
      // event.
      Object[] delegateArgs = ReflectionLookup.pack(delegateKey, connectionInfo, actionContext, changeEvent);
      // Resolved from a fixed id and this call's methodId, then invoked with the provider as
      // receiver.
      Method createDelegate = ReflectionLookup.resolveMethod(7582076091037642806L, methodId);
      RemoteSessionFacade createdDelegate;
      try {
        createdDelegate = (RemoteSessionFacade)createDelegate.invoke(provider, delegateArgs);
      } catch (InvocationTargetException e) {
        // Rethrows the invoked method's own exception instead of the reflective wrapper; every
        // invoke in this class follows the same pattern.
        throw e.getTargetException();
      }
      this.delegate = createdDelegate;
      this.resultCallback = callback;
      // Packed as short, int, int, matching the three-part key form.
      Object[] initArgs = ReflectionLookup.pack((short)initCode, initContent, initSize);
      // Invoked on this instance after all three final fields are assigned. Moving it earlier
      // would let the invoked code see delegate and resultCallback still null.
      Method initialize = ReflectionLookup.resolveMethod(7539130664239427413L, methodId);
      try {
        initialize.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Routing through rethrow lets checked exceptions from reflection leave without a throws
      // clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Sets the handler's link and flag properties in a fixed order: first link, first flag off,
   * second link built from joined labels, second flag off, a third property cleared, an optional
   * enable of the second flag, and last a link built from joined titles. That last link reuses the
   * cleared property's field. The sign of code, a LinkCounter value read at the start and a
   * resolved check decide whether the enable step and the final link happen.
   */
  private void initializeState(short code, int contentCode, int sizeCode) {
    try {
      long methodId = ((long)code) << 48 | ((long)contentCode) << 32 >>> 16 | ((long)sizeCode) << 48 >>> 48;
      // Triple used to format all three texts.
      long textKey = methodId ^ 0x46eda4b420cfL;
      int textCode = (int)(textKey >>> 48);
      int textContent = (int)(textKey << 16 >>> 32);
      int textSize = (int)(textKey << 48 >>> 48);
      // Triple handed to each LinkItem.
      long linkKey = methodId ^ 0xbd8f1bb1bd4L;
      int linkCode = (int)(linkKey >>> 48);
      int linkContent = (int)(linkKey << 16 >>> 32);
      int linkSize = (int)(linkKey << 48 >>> 48);
      // Triple wrapped around every property value set below.
      long propertyKey = methodId ^ 0x19ed27b25870L;
      int propertyCode = (int)(propertyKey >>> 48);
      int propertyContent = (int)(propertyKey << 16 >>> 32);
      int propertySize = (int)(propertyKey << 48 >>> 48);
      // Passed unchanged to read the entry list. The list is read twice, once for labels and once
      // for titles.
      long entriesKey = methodId ^ 0x629a666ab339L;
      // Used only by the check inside the labeled block.
      long checkKey = methodId ^ 0x617aad5e0b88L;
      // Read once, before any property is set. The later branch uses this snapshot, not a fresh
      // value.
      int state = LinkCounter.computeCode();
      // Static field resolved by id; get(null) reads a static value, so no receiver is needed.
      LinkCounter firstLinkProperty = (LinkCounter)ReflectionLookup.resolveField(7466548430846873513L, methodId).get(null);
      // A decoded text and an empty varargs array go to a static formatter resolved by id. The
      // same id formats all three texts.
      Object[] firstTextArgs = ReflectionLookup.pack((short)textCode, textContent, textSize, decodeString(1786877310 + 973, 1786877310 - 4964, (int)methodId), new Object[0]);
      Method formatFirstText = ReflectionLookup.resolveMethod(7286109962461058096L, methodId);
      String firstText;
      try {
        firstText = (String)formatFirstText.invoke(null, firstTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The LinkItem gets the formatted text, the external-link arrow icon, the link triple and a
      // second decoded string. The property triple surrounds the property and its value.
      Object[] firstLinkArgs = ReflectionLookup.pack((short)propertyCode, firstLinkProperty, propertyContent, new LinkItem(firstText, AllIcons.Ide.External_link_arrow, (short)linkCode, linkContent, linkSize, decodeString(1786877310 + 972, -1786877310 - -1767, (int)methodId)), propertySize);
      // The same setter id serves every property write in this method.
      Method setFirstLink = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
      try {
        setFirstLink.invoke(this, firstLinkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A flag property is set to false right after the first link.
      Object[] firstFlagArgs = ReflectionLookup.pack((short)propertyCode, ReflectionLookup.resolveField(7466657067684267289L, methodId).get(null), propertyContent, Boolean.valueOf(false), propertySize);
      Method setFirstFlag = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
      try {
        setFirstFlag.invoke(this, firstFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Entries come from an instance field, so get(this) reads this handler's own value.
      Object entrySource = ReflectionLookup.resolveField(7352641040162290715L, methodId).get(this);
      Object[] entriesArgs = ReflectionLookup.pack(entriesKey);
      Method readEntries = ReflectionLookup.resolveMethod(7462808291039247033L, methodId);
      Object entries;
      try {
        entries = readEntries.invoke(entrySource, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A static method turns the entries into an object that the next two calls map and join.
      Object[] streamArgs = ReflectionLookup.pack(entries);
      Method streamEntries = ReflectionLookup.resolveMethod(7362908943995529535L, methodId);
      Object entryStream;
      try {
        entryStream = streamEntries.invoke(null, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each entry to its label through DisplayNames::getLabel.
      Object[] labelArgs = ReflectionLookup.pack((Function<DisplayNames, String>)DisplayNames::getLabel);
      Method mapLabels = ReflectionLookup.resolveMethod(7362972048768777219L, methodId);
      Object labels;
      try {
        labels = mapLabels.invoke(entryStream, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Joins the mapped labels into the single string that becomes the second link's last
      // argument.
      Object[] joinArgs = ReflectionLookup.pack("");
      Method joinLabels = ReflectionLookup.resolveMethod(7452632425236872463L, methodId);
      Object joined;
      try {
        joined = joinLabels.invoke(labels, joinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String joinedLabels = (String)joined;
      // Second link property, read before its text is formatted.
      LinkCounter secondLinkProperty = (LinkCounter)ReflectionLookup.resolveField(7462884693411429354L, methodId).get(null);
      Object[] secondTextArgs = ReflectionLookup.pack((short)textCode, textContent, textSize, decodeString(1786877310 + 971, -1786877310 - 4842, (int)methodId), new Object[0]);
      Method formatSecondText = ReflectionLookup.resolveMethod(7286109962461058096L, methodId);
      String secondText;
      try {
        secondText = (String)formatSecondText.invoke(null, secondTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unlike the first link, its last argument is the joined labels rather than a decoded
      // string.
      LinkItem secondLink = new LinkItem(secondText, AllIcons.Ide.External_link_arrow, (short)linkCode, linkContent, linkSize, joinedLabels);
      // Leaving this block by break skips the enable step but still builds the last link. Leaving
      // by return ends the method with the cleared property still null.
      applyChecked:
      {
        try {
          Object[] secondLinkArgs = ReflectionLookup.pack((short)propertyCode, secondLinkProperty, propertyContent, secondLink, propertySize);
          Method setSecondLink = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
          try {
            setSecondLink.invoke(this, secondLinkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The second flag starts false; only the enable step below can turn it on.
          Object[] secondFlagArgs = ReflectionLookup.pack((short)propertyCode, ReflectionLookup.resolveField(7462890720858375679L, methodId).get(null), propertyContent, Boolean.valueOf(false), propertySize);
          Method setSecondFlag = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
          try {
            setSecondFlag.invoke(this, secondFlagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Clears the property whose field id the last link reuses, so it stays null if the
          // method returns early.
          Object[] clearLinkArgs = ReflectionLookup.pack((short)propertyCode, ReflectionLookup.resolveField(7462963632523748000L, methodId).get(null), propertyContent, null, propertySize);
          Method clearLink = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
          try {
            clearLink.invoke(this, clearLinkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Traced cases: code 5 with state 0 breaks out, which leaves the flag false and still
          // sets the last link. Code 5 with state 1 and a true check enables the flag, while a
          // false check returns. A negative code skips the check, so state alone decides between
          // enabling and returning.
          int validParameters = state;
          if (code >= 0) {
            if (validParameters == 0) {
              break applyChecked;
            }
            // The check is a static call keyed by checkKey, and its Boolean becomes 1 or 0.
            Object[] checkArgs = ReflectionLookup.pack(checkKey);
            Method check = ReflectionLookup.resolveMethod(7363536438303983488L, methodId);
            try {
              validParameters = ((Boolean)check.invoke(null, checkArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (validParameters == 0) {
            return;
          }
        } catch (IllegalArgumentException e) {
          // unwrap hands the exception back as is, and the outer Throwable handler then passes it
          // to rethrow.
          throw unwrap(e);
        }
        try {
          // Reached only when validParameters is nonzero; sets the same flag field to true.
          Object[] enableArgs = ReflectionLookup.pack((short)propertyCode, ReflectionLookup.resolveField(7462890720858375679L, methodId).get(null), propertyContent, Boolean.valueOf(true), propertySize);
          Method enable = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
          try {
            enable.invoke(this, enableArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      // Same field id as the property cleared above, so this write replaces that null.
      LinkCounter lastLinkProperty = (LinkCounter)ReflectionLookup.resolveField(7462963632523748000L, methodId).get(null);
      // Third decoded text, sent through the shared formatter.
      Object[] lastTextArgs = ReflectionLookup.pack((short)textCode, textContent, textSize, decodeString(1786877310 + 970, 1786877310 + 13482, (int)methodId), new Object[0]);
      Method formatLastText = ReflectionLookup.resolveMethod(7286109962461058096L, methodId);
      String lastText;
      try {
        lastText = (String)formatLastText.invoke(null, lastTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon linkIcon = AllIcons.Ide.External_link_arrow;
      // Entries are read again from the same instance field with the same key, this time for
      // titles.
      Object titleSource = ReflectionLookup.resolveField(7352641040162290715L, methodId).get(this);
      Object[] titleEntriesArgs = ReflectionLookup.pack(entriesKey);
      Method readTitleEntries = ReflectionLookup.resolveMethod(7462808291039247033L, methodId);
      Object titleEntries;
      try {
        titleEntries = readTitleEntries.invoke(titleSource, titleEntriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleStreamArgs = ReflectionLookup.pack(titleEntries);
      Method streamTitleEntries = ReflectionLookup.resolveMethod(7362908943995529535L, methodId);
      Object titleStream;
      try {
        titleStream = streamTitleEntries.invoke(null, titleStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps the entries through DisplayNames::getTitle instead of getLabel.
      Object[] titleArgs = ReflectionLookup.pack((Function<DisplayNames, String>)DisplayNames::getTitle);
      Method mapTitles = ReflectionLookup.resolveMethod(7362972048768777219L, methodId);
      Object titles;
      try {
        titles = mapTitles.invoke(titleStream, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinTitleArgs = ReflectionLookup.pack("");
      Method joinTitles = ReflectionLookup.resolveMethod(7452632425236872463L, methodId);
      Object joinedTitles;
      try {
        joinedTitles = joinTitles.invoke(titles, joinTitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The last link pairs the third text with the joined titles.
      Object[] lastLinkArgs = ReflectionLookup.pack((short)propertyCode, lastLinkProperty, propertyContent, new LinkItem(lastText, linkIcon, (short)linkCode, linkContent, linkSize, (String)joinedTitles), propertySize);
      Method setLastLink = ReflectionLookup.resolveMethod(7370588017493314960L, methodId);
      try {
        setLastLink.invoke(this, lastLinkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Picks the record sources from an option, syncs a toggle with a second option and marks the
   * status property as loading. It then starts a load under a lock and registers a completion
   * callback that later writes the tree, ready and error properties. The method returns once the
   * callback is registered; the property writes happen when the load completes.
   */
  @Override public void refreshState() {
    try {
      // Fixed key for this method, since it takes no key parts; all derived keys and resolutions
      // use it.
      long methodId = 48811596180317L;
      // Paired with each option field when reading options.
      long optionKey = methodId ^ 0x2f73eb6a9c8aL;
      long statusKey = methodId ^ 0x3e2f6715d754L;
      int statusCode = (int)(statusKey >>> 48);
      int statusContent = (int)(statusKey << 16 >>> 32);
      int statusSize = (int)(statusKey << 48 >>> 48);
      // Passed with the chosen sources to the loader.
      long loadKey = methodId ^ 0x5e4caedf6b8dL;
      List sources;
      // Assigns sources exactly once. The enabled path breaks out with its single-entry result;
      // otherwise control falls through to the default list.
      resolveSources:
      {
        try {
          // The option reader is an instance method resolved by id and called with the option key
          // and a static option field.
          Object[] enabledArgs = ReflectionLookup.pack(optionKey, ReflectionLookup.resolveField(-1676813741584512451L, methodId).get(null));
          Method readEnabled = ReflectionLookup.resolveMethod(-1652135918526726643L, methodId);
          Object enabled;
          try {
            enabled = readEnabled.invoke(this, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unboxing assumes the reader returns a non-null Boolean; a null would throw
          // NullPointerException here.
          if ((Boolean)enabled) {
            // A decoded string is the only argument to the static call that builds the source
            // list.
            Object[] singleArgs = ReflectionLookup.pack(decodeString(707122650 + 16529, -707122650 + -(char)-26704, (int)methodId));
            Method singleSource = ReflectionLookup.resolveMethod(-1650321723991882860L, methodId);
            try {
              sources = (List)singleSource.invoke(null, singleArgs);
              break resolveSources;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        // The default sources come from a static method that takes no arguments.
        Object[] defaultArgs = ReflectionLookup.packEmpty();
        Method defaultSources = ReflectionLookup.resolveMethod(-1513571174772514031L, methodId);
        try {
          sources = (List)defaultSources.invoke(null, defaultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List selectedSources = sources;
      // Toggle object read from this handler.
      Object toggle = ReflectionLookup.resolveField(-1678674200033317614L, methodId).get(this);
      // Same reader method as above, with a different static option field.
      Object[] optionArgs = ReflectionLookup.pack(optionKey, ReflectionLookup.resolveField(-1678254621296620837L, methodId).get(null));
      Method readOption = ReflectionLookup.resolveMethod(-1652135918526726643L, methodId);
      Object optionValue;
      try {
        optionValue = readOption.invoke(this, optionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The option's Boolean is the single argument applied to the toggle.
      Object[] toggleArgs = ReflectionLookup.pack((Boolean)optionValue);
      Method applyToggle = ReflectionLookup.resolveMethod(-1573587921301061094L, methodId);
      try {
        applyToggle.invoke(toggle, toggleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      short statusShort = (short)statusCode;
      // Static status property, set to a value from a static no-argument call before the load
      // starts.
      Object statusProperty = ReflectionLookup.resolveField(-1643039718077198588L, methodId).get(null);
      Object[] loadingArgs = ReflectionLookup.packEmpty();
      Method loadingValue = ReflectionLookup.resolveMethod(-1646750085874216561L, methodId);
      Object loading;
      try {
        loading = loadingValue.invoke(null, loadingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] statusArgs = ReflectionLookup.pack(statusShort, statusProperty, statusContent, loading, statusSize);
      Method setStatus = ReflectionLookup.resolveMethod(-1626449266235473228L, methodId);
      try {
        setStatus.invoke(this, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Locks on the ActionContext held in an instance field, so starting the load and registering
      // its callback happen together under that lock.
      synchronized ((ActionContext)ReflectionLookup.resolveField(-1644390198413135041L, methodId).get(this)) {
        Object loader = ReflectionLookup.resolveField(-1678617612036981307L, methodId).get(this);
        // The loader gets the load key and the sources chosen above.
        Object[] loadArgs = ReflectionLookup.pack(loadKey, selectedSources);
        Method load = ReflectionLookup.resolveMethod(-1678530365802045050L, methodId);
        Object pending;
        try {
          pending = load.invoke(loader, loadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Completion callback that receives the loaded RecordAccess or a Throwable. Inside the
        // lambda, this still refers to the handler, so the resolved setters run on it.
        Object[] callbackArgs = ReflectionLookup.pack((BiConsumer<RecordAccess, Throwable>)(tree, error) -> {
          try {
            // The callback uses its own fixed key, separate from refreshState's.
            long callbackKey = 31767454008279L;
            long resetKey = callbackKey ^ 0x4373e8619c96L;
            long notifyKey = callbackKey ^ 0x7c8a729f4d3fL;
            long updateKey = callbackKey ^ 0xeafdd03ffdeL;
            int updateCode = (int)(updateKey >>> 48);
            int updateContent = (int)(updateKey << 16 >>> 32);
            int updateSize = (int)(updateKey << 48 >>> 48);
            long clearKey = callbackKey ^ 0x445926262394L;
            long errorKey = callbackKey ^ 0x1db7035a6502L;
            // Read on each completion; only zero enters the success and failure branches below.
            int mode = LinkCounter.computeAltCode();
            try {
              if (mode == 0) {
                // Success path: reset, notify, store the tree, clear the error property, set
                // ready, then return before the error step.
                if (error == null) {
                  Object[] resetArgs = ReflectionLookup.pack(resetKey);
                  Method reset = ReflectionLookup.resolveMethod(-4594465802159320875L, callbackKey);
                  try {
                    reset.invoke(null, resetArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Notifies through an instance method with a static field value.
                  Object[] notifyArgs = ReflectionLookup.pack(notifyKey, ReflectionLookup.resolveField(-4491364153992719772L, callbackKey).get(null));
                  Method notifyChange = ReflectionLookup.resolveMethod(-4490784051974506846L, callbackKey);
                  try {
                    notifyChange.invoke(this, notifyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  short treeCode = (short)updateCode;
                  Object treeProperty = ReflectionLookup.resolveField(-4487572508648626290L, callbackKey).get(null);
                  // A static method wraps the loaded tree before it is stored; the failure path
                  // passes null to the same method.
                  Object[] treeArgs = ReflectionLookup.pack(tree);
                  Method wrapTree = ReflectionLookup.resolveMethod(-4492878723678259594L, callbackKey);
                  Object treeValue;
                  try {
                    treeValue = wrapTree.invoke(null, treeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] setTreeArgs = ReflectionLookup.pack(treeCode, treeProperty, updateContent, treeValue, updateSize);
                  Method setTree = ReflectionLookup.resolveMethod(-4474465306156127682L, callbackKey);
                  try {
                    setTree.invoke(this, setTreeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Clears the same field id that the error step writes, so a success removes an
                  // earlier error.
                  Object[] clearArgs = ReflectionLookup.pack(clearKey, ReflectionLookup.resolveField(-4494551857738452347L, callbackKey).get(null), null);
                  Method clear = ReflectionLookup.resolveMethod(-4491156594644362669L, callbackKey);
                  try {
                    clear.invoke(this, clearArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Ready is set last, after the tree and the error property are in place.
                  Object[] readyArgs = ReflectionLookup.pack((short)updateCode, ReflectionLookup.resolveField(-4492173574822912827L, callbackKey).get(null), updateContent, Boolean.valueOf(true), updateSize);
                  Method setReady = ReflectionLookup.resolveMethod(-4474465306156127682L, callbackKey);
                  try {
                    setReady.invoke(this, readyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Always true here, since mode had to be zero to get in. The return keeps a
                  // success from reaching the error step.
                  if (mode == 0) {
                    return;
                  }
                }
                // On failure the tree is replaced by an empty one before the error is reported.
                short emptyTreeCode = (short)updateCode;
                Object emptyTreeProperty = ReflectionLookup.resolveField(-4487572508648626290L, callbackKey).get(null);
                Object[] emptyTreeArgs = ReflectionLookup.pack(null);
                Method wrapEmptyTree = ReflectionLookup.resolveMethod(-4492878723678259594L, callbackKey);
                Object emptyTreeValue;
                try {
                  emptyTreeValue = wrapEmptyTree.invoke(null, emptyTreeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] setEmptyTreeArgs = ReflectionLookup.pack(emptyTreeCode, emptyTreeProperty, updateContent, emptyTreeValue, updateSize);
                Method setEmptyTree = ReflectionLookup.resolveMethod(-4474465306156127682L, callbackKey);
                try {
                  setEmptyTree.invoke(this, setEmptyTreeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            // Reached after the failure branch, or directly when mode is nonzero. In the nonzero
            // case the tree is left as it was and only this step runs, with error possibly null.
            short errorCode = (short)updateCode;
            Object errorProperty = ReflectionLookup.resolveField(-4494551857738452347L, callbackKey).get(null);
            // A static call keyed by errorKey turns the Throwable into a property value.
            Object[] describeArgs = ReflectionLookup.pack(errorKey, error);
            Method describeError = ReflectionLookup.resolveMethod(-4490655344709749259L, callbackKey);
            Object errorValue;
            try {
              errorValue = describeError.invoke(null, describeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] setErrorArgs = ReflectionLookup.pack(errorCode, errorProperty, updateContent, errorValue, updateSize);
            Method setError = ReflectionLookup.resolveMethod(-4474465306156127682L, callbackKey);
            try {
              setError.invoke(this, setErrorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, ReflectionLookup.resolveField(-1678482696779906531L, methodId).get(this));
        // Registers the callback on the pending result, together with the value read from the
        // instance field above.
        Method whenComplete = ReflectionLookup.resolveMethod(-1647178974323489648L, methodId);
        try {
          whenComplete.invoke(pending, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Returns the given exception unchanged so that it can be rethrown.
  private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
    return exception;
  }

  // Decrypts the string at the slot derived from the keys and caches the result.
  private static String decodeString(int idx, int key1, int key2) {
    // The slot depends only on idx and key2 and is masked to 16 bits; key1 only enters the
    // decryption keys below.
    int slot = (idx ^ key2 ^ 0xfffffd32) & 0xffff;
    // Decryption runs once per slot, and later calls return the cached string.
    if (decodedStrings[slot] == null) {
      char[] result = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the first encrypted character selects one of 256 fixed seeds.
      switch (result[0] & 0xff) {
      case 0: seed = 18; break;
      case 1: seed = 219; break;
      case 2: seed = 50; break;
      case 3: seed = 124; break;
      case 4: seed = 235; break;
      case 5: seed = 247; break;
      case 6: seed = 171; break;
      case 7: seed = 148; break;
      case 8: seed = 191; break;
      case 9: seed = 203; break;
      case 10: seed = 106; break;
      case 11: seed = 3; break;
      case 12: seed = 252; break;
      case 13: seed = 138; break;
      case 14: seed = 161; break;
      case 15: seed = 143; break;
      case 16: seed = 175; break;
      case 17: seed = 77; break;
      case 18: seed = 9; break;
      case 19: seed = 236; break;
      case 20: seed = 176; break;
      case 21: seed = 182; break;
      case 22: seed = 110; break;
      case 23: seed = 140; break;
      case 24: seed = 147; break;
      case 25: seed = 38; break;
      case 26: seed = 47; break;
      case 27: seed = 155; break;
      case 28: seed = 139; break;
      case 29: seed = 168; break;
      case 30: seed = 61; break;
      case 31: seed = 202; break;
      case 32: seed = 11; break;
      case 33: seed = 91; break;
      case 34: seed = 229; break;
      case 35: seed = 129; break;
      case 36: seed = 213; break;
      case 37: seed = 181; break;
      case 38: seed = 201; break;
      case 39: seed = 193; break;
      case 40: seed = 177; break;
      case 41: seed = 119; break;
      case 42: seed = 8; break;
      case 43: seed = 198; break;
      case 44: seed = 221; break;
      case 45: seed = 183; break;
      case 46: seed = 31; break;
      case 47: seed = 59; break;
      case 48: seed = 244; break;
      case 49: seed = 48; break;
      case 50: seed = 113; break;
      case 51: seed = 4; break;
      case 52: seed = 109; break;
      case 53: seed = 36; break;
      case 54: seed = 142; break;
      case 55: seed = 188; break;
      case 56: seed = 233; break;
      case 57: seed = 146; break;
      case 58: seed = 179; break;
      case 59: seed = 222; break;
      case 60: seed = 26; break;
      case 61: seed = 93; break;
      case 62: seed = 86; break;
      case 63: seed = 65; break;
      case 64: seed = 90; break;
      case 65: seed = 237; break;
      case 66: seed = 151; break;
      case 67: seed = 55; break;
      case 68: seed = 167; break;
      case 69: seed = 57; break;
      case 70: seed = 245; break;
      case 71: seed = 123; break;
      case 72: seed = 116; break;
      case 73: seed = 115; break;
      case 74: seed = 62; break;
      case 75: seed = 44; break;
      case 76: seed = 78; break;
      case 77: seed = 246; break;
      case 78: seed = 210; break;
      case 79: seed = 20; break;
      case 80: seed = 125; break;
      case 81: seed = 98; break;
      case 82: seed = 100; break;
      case 83: seed = 144; break;
      case 84: seed = 46; break;
      case 85: seed = 108; break;
      case 86: seed = 200; break;
      case 87: seed = 223; break;
      case 88: seed = 52; break;
      case 89: seed = 189; break;
      case 90: seed = 141; break;
      case 91: seed = 158; break;
      case 92: seed = 60; break;
      case 93: seed = 215; break;
      case 94: seed = 29; break;
      case 95: seed = 230; break;
      case 96: seed = 34; break;
      case 97: seed = 51; break;
      case 98: seed = 120; break;
      case 99: seed = 102; break;
      case 100: seed = 7; break;
      case 101: seed = 84; break;
      case 102: seed = 74; break;
      case 103: seed = 56; break;
      case 104: seed = 104; break;
      case 105: seed = 118; break;
      case 106: seed = 232; break;
      case 107: seed = 16; break;
      case 108: seed = 205; break;
      case 109: seed = 239; break;
      case 110: seed = 112; break;
      case 111: seed = 253; break;
      case 112: seed = 251; break;
      case 113: seed = 64; break;
      case 114: seed = 154; break;
      case 115: seed = 152; break;
      case 116: seed = 43; break;
      case 117: seed = 68; break;
      case 118: seed = 53; break;
      case 119: seed = 114; break;
      case 120: seed = 81; break;
      case 121: seed = 240; break;
      case 122: seed = 1; break;
      case 123: seed = 224; break;
      case 124: seed = 70; break;
      case 125: seed = 22; break;
      case 126: seed = 231; break;
      case 127: seed = 80; break;
      case 128: seed = 5; break;
      case 129: seed = 208; break;
      case 130: seed = 107; break;
      case 131: seed = 111; break;
      case 132: seed = 220; break;
      case 133: seed = 15; break;
      case 134: seed = 218; break;
      case 135: seed = 187; break;
      case 136: seed = 58; break;
      case 137: seed = 128; break;
      case 138: seed = 241; break;
      case 139: seed = 127; break;
      case 140: seed = 216; break;
      case 141: seed = 99; break;
      case 142: seed = 35; break;
      case 143: seed = 132; break;
      case 144: seed = 217; break;
      case 145: seed = 82; break;
      case 146: seed = 33; break;
      case 147: seed = 159; break;
      case 148: seed = 133; break;
      case 149: seed = 88; break;
      case 150: seed = 196; break;
      case 151: seed = 172; break;
      case 152: seed = 134; break;
      case 153: seed = 69; break;
      case 154: seed = 83; break;
      case 155: seed = 41; break;
      case 156: seed = 149; break;
      case 157: seed = 173; break;
      case 158: seed = 71; break;
      case 159: seed = 250; break;
      case 160: seed = 186; break;
      case 161: seed = 194; break;
      case 162: seed = 180; break;
      case 163: seed = 89; break;
      case 164: seed = 73; break;
      case 165: seed = 75; break;
      case 166: seed = 24; break;
      case 167: seed = 101; break;
      case 168: seed = 97; break;
      case 169: seed = 206; break;
      case 170: seed = 94; break;
      case 171: seed = 27; break;
      case 172: seed = 238; break;
      case 173: seed = 255; break;
      case 174: seed = 166; break;
      case 175: seed = 87; break;
      case 176: seed = 12; break;
      case 177: seed = 122; break;
      case 178: seed = 184; break;
      case 179: seed = 126; break;
      case 180: seed = 234; break;
      case 181: seed = 39; break;
      case 182: seed = 85; break;
      case 183: seed = 19; break;
      case 184: seed = 117; break;
      case 185: seed = 228; break;
      case 186: seed = 249; break;
      case 187: seed = 28; break;
      case 188: seed = 165; break;
      case 189: seed = 76; break;
      case 190: seed = 92; break;
      case 191: seed = 72; break;
      case 192: seed = 40; break;
      case 193: seed = 6; break;
      case 194: seed = 13; break;
      case 195: seed = 121; break;
      case 196: seed = 14; break;
      case 197: seed = 243; break;
      case 198: seed = 137; break;
      case 199: seed = 209; break;
      case 200: seed = 30; break;
      case 201: seed = 45; break;
      case 202: seed = 96; break;
      case 203: seed = 207; break;
      case 204: seed = 254; break;
      case 205: seed = 197; break;
      case 206: seed = 105; break;
      case 207: seed = 67; break;
      case 208: seed = 21; break;
      case 209: seed = 242; break;
      case 210: seed = 225; break;
      case 211: seed = 227; break;
      case 212: seed = 103; break;
      case 213: seed = 248; break;
      case 214: seed = 170; break;
      case 215: seed = 192; break;
      case 216: seed = 2; break;
      case 217: seed = 190; break;
      case 218: seed = 226; break;
      case 219: seed = 164; break;
      case 220: seed = 49; break;
      case 221: seed = 17; break;
      case 222: seed = 212; break;
      case 223: seed = 150; break;
      case 224: seed = 169; break;
      case 225: seed = 160; break;
      case 226: seed = 42; break;
      case 227: seed = 10; break;
      case 228: seed = 37; break;
      case 229: seed = 211; break;
      case 230: seed = 145; break;
      case 231: seed = 214; break;
      case 232: seed = 131; break;
      case 233: seed = 66; break;
      case 234: seed = 163; break;
      case 235: seed = 63; break;
      case 236: seed = 136; break;
      case 237: seed = 54; break;
      case 238: seed = 156; break;
      case 239: seed = 130; break;
      case 240: seed = 185; break;
      case 241: seed = 0; break;
      case 242: seed = 95; break;
      case 243: seed = 178; break;
      case 244: seed = 162; break;
      case 245: seed = 23; break;
      case 246: seed = 204; break;
      case 247: seed = 199; break;
      case 248: seed = 153; break;
      case 249: seed = 157; break;
      case 250: seed = 32; break;
      case 251: seed = 195; break;
      case 252: seed = 174; break;
      case 253: seed = 135; break;
      case 254: seed = 79; break;
      default: seed = 25; break;
      }
      // Both keys come from key1 ^ key2: k1 from its low byte and k2 from the next byte, each
      // minus seed and wrapped into 0 to 255. With keyA 0x1234 and seed 0x40, k1 = 0x34 - 0x40 =
      // -12, which wraps to 244, and k2 = 0x12 - 0x40 = -46, which wraps to 210.
      int keyA = key1 ^ key2;
      int k1 = (keyA & 0xff) - seed;
      if (k1 < 0) k1 += 256;
      int k2 = ((keyA & 0xffff) >>> 8) - seed;
      if (k2 < 0) k2 += 256;
      // Even positions use k1 and odd positions use k2. After each character, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so each output depends on
      // all earlier outputs of the same parity.
      for (int i = 0; i < result.length; i++) {
        if (i % 2 == 0) {
          result[i] ^= k1;
          k1 = ((k1 >>> 3 | k1 << 5) ^ result[i]) & 0xff;
        } else {
          result[i] ^= k2;
          k2 = ((k2 >>> 3 | k2 << 5) ^ result[i]) & 0xff;
        }
      }
      // Interned so equal texts share one instance; the slot keeps it for later calls.
      decodedStrings[slot] = new String(result).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a throws
   * clause. The RuntimeException return type is never produced, but it lets callers write throw
   * rethrow(t) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  /**
   * Cache of decrypted strings, one per slot of encodedStrings; null means not yet decoded.
   */
  private static final String[] decodedStrings;
  // Unpacks the two length-prefixed, XOR-masked string tables.
  static {
    String[] decoded = new String[16];
    int count = 0;
    String table = "";
    int tableLength = "".length();
    // Length of the first segment; later lengths are read from the character that follows each
    // segment.
    int segmentLength = 50;
    int position = -1;
    // Combined with a seven-step cycle of masks; the second table uses a different key and first
    // length.
    int xorKey = 115;
    boolean secondTable = false;
    while (true) {
      // Steps past the length character, or from -1 to 0 on the first pass.
      position++;
      char[] chars = table.substring(position, position + segmentLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask is chosen by position modulo 7 and XORed with xorKey before it is applied to
        // the character.
        switch (j % 7) {
        case 0:
          mask = 88;
          break;

        case 1:
          mask = 101;
          break;

        case 2:
          mask = 19;
          break;

        case 3:
          mask = 9;
          break;

        case 4:
          mask = 86;
          break;

        case 5:
          mask = 104;
          break;

        default:
          mask = 96;
          break;
        }
        chars[j] = (char)(chars[j] ^ (xorKey ^ mask));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      position += segmentLength;
      // More data remains, and the next character gives the next segment's length.
      if (position < tableLength) {
        segmentLength = table.charAt(position);
        continue;
      }
      // Stops after the second table; on the first pass the state is reset for the second table
      // instead.
      if (secondTable) {
        break;
      }
      table = "";
      tableLength = "".length();
      segmentLength = 24;
      position = -1;
      xorKey = 32;
      secondTable = true;
    }
    encodedStrings = decoded;
    // Same size as the table and all null, filled lazily by decodeString.
    decodedStrings = new String[16];
  }
}
