/*
 * Jm is an InvocationHandler whose invoke ignores the proxy, method and arguments and builds one
 * object instead. It loads a class by a decoded name, creates an instance through its no-argument
 * constructor, and writes a series of that instance's declared fields from values read off the
 * held j object, its current entry and its other entries. It returns the instance, or null if any
 * step throws. Calls on the gathered objects go through a Method obtained from
 * ReflectionLookup.resolveMethod with a numeric id and a seed, and InvocationTargetException is
 * unwrapped so the real cause propagates. The static J overloads supply some of those values: a
 * string built from type tests and Boolean queries, a per-entry record stored into three maps, a
 * description of an object, and a hex token carrying flags about JVM input arguments. Every string
 * constant comes from decode, which decrypts entries of the table filled by the static block and
 * caches the results.
 */
package com.intellij.ide.J.D;

import com.intellij.ide.J.G;
import com.intellij.ide.J.c;
import com.intellij.ide.J.j;
import com.intellij.openapi.util.text.StringHash;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.management.ObjectName;

public final class Jm implements InvocationHandler {
  /**
   * The object given to the constructor, never reassigned afterwards; invoke reads its j value
   * from this handler through a resolved field rather than naming this field directly.
   */
  private final j J;
  /**
   * Raw table filled once by the static block; decode reads an entry by slot number and decrypts
   * it, so its 46 slots bound every valid slot.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: a slot stays null until decode first decrypts the matching
   * entry, and after that the interned result is returned directly.
   */
  private static final String[] decodedStrings;

  // Unmasks the string table: two packed blocks of length-prefixed chunks, each char XOR-ed with a per-block key.
  static {
    // Slots are filled in order through count; the table must have room for every chunk of both
    // blocks, or the store throws.
    String[] table = new String[46];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk's length is fixed here, so the first chunk starts at index 0 with no length
    // char before it; every later chunk reads its length from the char just before it.
    char chunkLength = '\u001f';
    int position = -1;
    int mask = 25;
    boolean secondPart = false;
    while (true) {
      // position is pre-incremented before each substring so it steps over a length char. For
      // example, with a first length of 31 the first chunk spans 0..30, position then becomes 31
      // where the next length sits, and the next chunk starts at 32.
      char[] chars = data.substring(++position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The per-char key is mask ^ salt, with salt cycling through seven values by index; for
        // mask 25 and index 0 or 7 that is 25 ^ 89 = 64.
        switch (index % 7) {
          case 0:
            salt = 89;
            break;
          case 1:
            salt = 90;
            break;
          case 2:
            salt = 7;
            break;
          case 3:
            salt = 25;
            break;
          case 4:
            salt = 13;
            break;
          case 5:
            salt = 18;
            break;
          default:
            salt = 9;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      // Each chunk becomes one interned table entry, in order, with the entries of the second
      // block following those of the first.
      table[count++] = new String(chars).intern();
      // After a chunk, position points at the next length char; while that is still inside data
      // the loop continues with that length.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // When the first block ends, the loop switches to the second block with its own starting
      // length 8 and mask 30; when the second block ends, the loop stops.
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\b';
      position = -1;
      mask = 30;
      secondPart = true;
    }
    encodedStrings = table;
    decodedStrings = new String[46];
  }

  /**
   * Keeps the j object; the handler holds no other per-instance state besides this field and the
   * shared static tables.
   */
  public Jm(j target) {
    J = target;
  }

  /**
   * clazz and instance are obtained before the inner try, so a failure there skips both follow-up
   * methods of clazz and goes straight to the null result. After that, each field write targets
   * the same instance. On success a finishing method of clazz runs before the instance is
   * returned. Any throwable in between first triggers a second method of clazz and is then
   * rethrown into the outer catch.
   */
  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    // Keys for the reflective calls are derived from this seed.
    long seed = 43324112278977L;
    // Each key is the seed XOR a fixed constant. The seed and every constant are below 2^48, so
    // every key has its top 16 bits clear, and a key split into three values always has a zero
    // high part.
    long entryKey = seed ^ 0x33b99a3a3d2cL;
    long entriesKey = seed ^ 0x43bb44701d93L;
    long licenseKey = seed ^ 0xd6f67abd67dL;
    long detailsKey = seed ^ 0x71f8d2b08debL;
    long detailsValueKey = seed ^ 0x3e0576d8a27dL;
    long facadeValueKey = seed ^ 0x494255c01369L;
    long entryFlagKey = seed ^ 0xeb127fa074bL;
    long facadeSecondValueKey = seed ^ 0x441cd8d29c7dL;
    long accessorKey = seed ^ 0x3964053f570eL;
    long nameKey = seed ^ 0x68bf69f8c217L;
    long labelKey = seed ^ 0x414ceabf76a1L;
    long lookupKey = seed ^ 0x626e8cee94c0L;
    long licenseValueKey = seed ^ 0x56a2748b48f8L;
    long typedValueKey = seed ^ 0x184906c24b50L;
    long typedCheckKey = seed ^ 0x1d9eeaa20a05L;
    long typedTextKey = seed ^ 0x65f1fb6f08e4L;
    long searchKey = seed ^ 0x4130ed0dd646L;
    long describeKey = seed ^ 0x4f1852eb54deL;
    long collectKey = seed ^ 0xe10ce598408L;
    long chainStartKey = seed ^ 0x329303120f29L;
    long chainMiddleKey = seed ^ 0x31fcc862a263L;
    long chainEndKey = seed ^ 0x2d89fd32df1aL;
    long fingerprintKey = seed ^ 0x7d2369ce7abaL;
    // guard decides many branches below. When it is null, the block that reads the first entry's
    // license-dependent values is skipped, the entry loop stops at its first element, and the
    // three map emptiness checks are skipped.
    int[] guard = R.k_3();
    try {
      // The class name comes from the table. (int) seed is the decode seed, so the id argument
      // matters only through its low 16 bits after XOR with it.
      Class<?> clazz = Class.forName(decode(777114030 + (char) -2749, 777245100 - (char) -6988, (int) seed));
      Constructor<?> constructor = clazz.getDeclaredConstructor();
      Object[] callArgs = ReflectionLookup.packEmpty();
      Method call = ReflectionLookup.resolveMethod(-7507699969211052734L, seed);
      Object instance;
      try {
        // The resolved call is applied to the constructor with no arguments; its result is the
        // instance that every later field write targets and that invoke returns on success.
        instance = call.invoke(constructor, callArgs);
      } catch (InvocationTargetException ex) {
        // Unwrapping means a failure inside the called code reaches the catch blocks as its own
        // exception rather than as InvocationTargetException; every resolved call below follows
        // the same pattern.
        throw ex.getTargetException();
      }
      try {
        // The j object is read from this handler through a field resolved by id; entry and entries
        // below are both obtained from it.
        j facade = (j) ReflectionLookup.resolveField(-7507617258107377307L, seed).get(this);
        // Here one long key is passed whole, while other calls pass a key split into three parts;
        // each shape must match what the resolved method expects.
        callArgs = ReflectionLookup.pack(entryKey);
        call = ReflectionLookup.resolveMethod(-7763814233329048923L, seed);
        c entry;
        try {
          entry = (c) call.invoke(facade, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        callArgs = ReflectionLookup.pack(entriesKey);
        call = ReflectionLookup.resolveMethod(-7507523960449802239L, seed);
        Iterable entries;
        try {
          entries = (Iterable) call.invoke(facade, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // licenseKey is split into its high 16, middle 32 and low 16 bits. For a key
        // 0x123456789ABC this gives 0x0000, 0x12345678 and 0x9ABC, which the three-part helpers
        // below reassemble exactly.
        callArgs = ReflectionLookup.pack((short) (licenseKey >>> 48), (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48));
        call = ReflectionLookup.resolveMethod(-7729562444850060917L, seed);
        com.intellij.J.k.a license;
        try {
          license = (com.intellij.J.k.a) call.invoke(entry, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // These maps are filled by the per-entry collector with entries keyed by name. records
        // gets one for every entry processed; ids and dates get only non-null values. Each map is
        // later turned into a field value.
        HashMap ids = new HashMap<>();
        HashMap dates = new HashMap<>();
        HashMap records = new HashMap<>();
        callArgs = ReflectionLookup.pack(detailsKey);
        call = ReflectionLookup.resolveMethod(-7729369731493548970L, seed);
        G details;
        try {
          // details comes from the first entry and is used both for the field below and for that
          // entry's record.
          details = (G) call.invoke(entry, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // This field is written before any guard or license test, so it is set even when the rest
        // of the block is skipped.
        Field field = clazz.getDeclaredField(decode(777114030 + (char) -2750, -777114030 + -(char) -19153, (int) seed));
        callArgs = ReflectionLookup.pack((short) (detailsValueKey >>> 48), (int) (detailsValueKey << 16 >>> 32), (int) (detailsValueKey << 48 >>> 48));
        call = ReflectionLookup.resolveMethod(-7731116076945856970L, seed);
        Object value;
        try {
          value = call.invoke(details, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The value taken from details is written to the field just looked up on instance; every
        // field write in this method uses the same resolved id with (instance, value) arguments.
        callArgs = ReflectionLookup.pack(instance, value);
        call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
        try {
          call.invoke(field, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // This block runs only with a non-null guard and a non-null license from the first entry.
        // Otherwise the fields set inside it are not written by this method, and the first entry
        // gets no record.
        if (guard != null) {
          if (license != null) {
            // Two of these values come straight from facade and one from entry; entryFlag is boxed
            // again with Boolean.valueOf before its write.
            field = clazz.getDeclaredField(decode(777114030 + (char) -2747, 777245100 - (char) -8729, (int) seed));
            callArgs = ReflectionLookup.pack(facadeValueKey);
            call = ReflectionLookup.resolveMethod(-7507992930884366301L, seed);
            try {
              value = call.invoke(facade, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = ReflectionLookup.pack(instance, value);
            call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
            try {
              call.invoke(field, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            field = clazz.getDeclaredField(decode(777114030 + (char) -2748, -777245100 - -(char) -8622, (int) seed));
            callArgs = ReflectionLookup.pack((short) (entryFlagKey >>> 48), (int) (entryFlagKey << 16 >>> 32), (int) (entryFlagKey << 48 >>> 48));
            call = ReflectionLookup.resolveMethod(-7763060157266965685L, seed);
            boolean entryFlag;
            try {
              entryFlag = (Boolean) call.invoke(entry, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = ReflectionLookup.pack(instance, Boolean.valueOf(entryFlag));
            call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
            try {
              call.invoke(field, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            field = clazz.getDeclaredField(decode(777114030 + (char) -2745, 777114030 + (char) -20432, (int) seed));
            callArgs = ReflectionLookup.pack(facadeSecondValueKey);
            call = ReflectionLookup.resolveMethod(-7507872817721133399L, seed);
            try {
              value = call.invoke(facade, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = ReflectionLookup.pack(instance, value);
            call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
            try {
              call.invoke(field, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            // stamp separates two mutually exclusive cases. A license of type a fills five fields
            // from lookups and jumps past the other case with break stamp; any other license fills
            // the fields after the block.
            stamp:
            {
              if (license instanceof a) {
                a typed = (a) license;

                // Each of the five fields repeats the same sequence: fetch values from typed with
                // accessorKey, run the lookup with a different argument object, and write the
                // result. values and name are fetched afresh each time rather than reused.
                field = clazz.getDeclaredField(decode(777114030 + (char) -2746, 777245100 - (char) -7285, (int) seed));
                callArgs = ReflectionLookup.pack(accessorKey);
                call = ReflectionLookup.resolveMethod(-7729464786690077940L, seed);
                Object values;
                try {
                  values = call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(nameKey);
                call = ReflectionLookup.resolveMethod(-7728600810379765446L, seed);
                String name;
                try {
                  name = (String) call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // The lookup takes a four-part argument list, with the argument object placed
                // between the middle and low parts of lookupKey; the kg object also receives name
                // and labelKey split into three parts.
                callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32),
                    new kg(name, (short) (labelKey >>> 48), (int) (labelKey << 16 >>> 32), (int) (labelKey << 48 >>> 48)),
                    (int) (lookupKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7729380471938019652L, seed);
                try {
                  value = call.invoke(values, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, value);
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }

                field = clazz.getDeclaredField(decode(777114030 + (char) -2743, -777245100 - -(char) -9935, (int) seed));
                callArgs = ReflectionLookup.pack(accessorKey);
                call = ReflectionLookup.resolveMethod(-7729464786690077940L, seed);
                try {
                  values = call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(nameKey);
                call = ReflectionLookup.resolveMethod(-7728600810379765446L, seed);
                try {
                  name = (String) call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // This lookup differs from the previous one only in its argument object, which
                // here receives just the name.
                callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), new JX(name),
                    (int) (lookupKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7729380471938019652L, seed);
                try {
                  value = call.invoke(values, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, value);
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }

                field = clazz.getDeclaredField(decode(777114030 + (char) -2744, -777114030 + -(char) -12702, (int) seed));
                callArgs = ReflectionLookup.pack(accessorKey);
                call = ReflectionLookup.resolveMethod(-7729464786690077940L, seed);
                try {
                  values = call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // The same lookup is run again with an argument object that takes no constructor
                // arguments.
                callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), new JD(),
                    (int) (lookupKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7729380471938019652L, seed);
                try {
                  value = call.invoke(values, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, value);
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }

                field = clazz.getDeclaredField(decode(777114030 + (char) -2741, 777114030 + (char) -11320, (int) seed));
                callArgs = ReflectionLookup.pack(accessorKey);
                call = ReflectionLookup.resolveMethod(-7729464786690077940L, seed);
                try {
                  values = call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), new kl(),
                    (int) (lookupKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7729380471938019652L, seed);
                try {
                  value = call.invoke(values, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, value);
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }

                field = clazz.getDeclaredField(decode(777114030 + (char) -2742, -777114030 + -(char) -16227, (int) seed));
                // Unlike the other four fields, this one stores a Boolean: true only when the
                // lookup result equals Boolean.TRUE, so null or any other value gives false.
                Boolean expectedFlag = Boolean.TRUE;
                callArgs = ReflectionLookup.pack(accessorKey);
                call = ReflectionLookup.resolveMethod(-7729464786690077940L, seed);
                try {
                  values = call.invoke(typed, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // The argument object for this lookup is built from a decoded string instead of
                // from name.
                q query = new q(decode(777114030 + (char) -2739, 777245100 - (char) -7811, (int) seed));
                callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), query,
                    (int) (lookupKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7729380471938019652L, seed);
                try {
                  value = call.invoke(values, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, Boolean.valueOf(expectedFlag.equals(value)));
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                break stamp;
              }

              // Reached only for a license that is not of type a; its value comes from a resolved
              // call with licenseValueKey passed whole.
              field = clazz.getDeclaredField(decode(777114030 + (char) -2740, 777114030 + (char) -6672, (int) seed));
              callArgs = ReflectionLookup.pack(licenseValueKey);
              call = ReflectionLookup.resolveMethod(-7508602598339499472L, seed);
              try {
                value = call.invoke(license, callArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              callArgs = ReflectionLookup.pack(instance, value);
              call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
              try {
                call.invoke(field, callArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }

              // A JR license sets one more value, then a matched flag that is written only when
              // checked is true; when checked is false that field is not written.
              if (license instanceof JR) {
                JR restricted = (JR) license;
                field = clazz.getDeclaredField(decode(777114030 + (char) -2737, 777114030 + (char) -20265, (int) seed));
                callArgs = ReflectionLookup.pack((short) (typedValueKey >>> 48), (int) (typedValueKey << 16 >>> 32), (int) (typedValueKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7767041754240907698L, seed);
                try {
                  value = call.invoke(restricted, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                callArgs = ReflectionLookup.pack(instance, value);
                call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                try {
                  call.invoke(field, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }

                callArgs = ReflectionLookup.pack((short) (typedCheckKey >>> 48), (int) (typedCheckKey << 16 >>> 32), (int) (typedCheckKey << 48 >>> 48));
                call = ReflectionLookup.resolveMethod(-7758253219306714944L, seed);
                boolean checked;
                try {
                  checked = (Boolean) call.invoke(restricted, callArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (checked) {
                  callArgs = ReflectionLookup.pack((short) (typedTextKey >>> 48), (int) (typedTextKey << 16 >>> 32), (int) (typedTextKey << 48 >>> 48));
                  call = ReflectionLookup.resolveMethod(-7767538090624318147L, seed);
                  String text;
                  try {
                    text = (String) call.invoke(restricted, callArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  field = clazz.getDeclaredField(decode(777114030 + (char) -2738, -777114030 + -(char) -14153, (int) seed));
                  boolean matched;
                  // A null text counts as matched without any further calls.
                  if (text == null) {
                    matched = true;
                  } else {
                    // Otherwise text is broken into pieces and passed through a static resolved
                    // call and then a no-argument call. The resulting items are then searched with
                    // a predicate that compares each candidate to a decoded string.
                    callArgs = ReflectionLookup.pack(text.split(""));
                    call = ReflectionLookup.resolveMethod(-7508461399473694042L, seed);
                    Object parts;
                    try {
                      parts = call.invoke(null, callArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    callArgs = ReflectionLookup.packEmpty();
                    call = ReflectionLookup.resolveMethod(-7739531810419224090L, seed);
                    Object items;
                    try {
                      items = call.invoke(parts, callArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    String expected = decode(777114030 + (char) -2735, -777114030 + -(char) -7905, (int) seed);
                    // expected is effectively final, so the lambda can capture it; the static
                    // search call receives searchKey, the items and the predicate.
                    callArgs = ReflectionLookup.pack(searchKey, items, (Predicate<String>) candidate -> expected.equals(candidate));
                    call = ReflectionLookup.resolveMethod(-7757369000441709380L, seed);
                    Object found;
                    try {
                      found = call.invoke(null, callArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    callArgs = ReflectionLookup.packEmpty();
                    // This uses the same resolved id as the loop test over entries below; its
                    // Boolean result becomes matched.
                    call = ReflectionLookup.resolveMethod(-7740331772032410983L, seed);
                    try {
                      matched = (Boolean) call.invoke(found, callArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  }
                  callArgs = ReflectionLookup.pack(instance, Boolean.valueOf(matched));
                  call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
                  try {
                    call.invoke(field, callArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
              }
            }

            field = clazz.getDeclaredField(decode(777114030 + (char) -2736, 777245100 - (char) -5866, (int) seed));
            // The argument list (short, license, int, int) has the shape of the string helper J
            // below, with license placed between the high and middle parts of describeKey.
            callArgs = ReflectionLookup.pack((short) (describeKey >>> 48), license, (int) (describeKey << 16 >>> 32), (int) (describeKey << 48 >>> 48));
            call = ReflectionLookup.resolveMethod(-7507828307779540828L, seed);
            try {
              value = call.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = ReflectionLookup.pack(instance, value);
            call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
            try {
              call.invoke(field, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            // The arguments match the per-entry collector J below; this call adds the first entry
            // to the three maps before the loop adds the others.
            callArgs = ReflectionLookup.pack(details, collectKey, license, records, ids, dates);
            call = ReflectionLookup.resolveMethod(-7507202288162351343L, seed);
            try {
              call.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }

          // This part is still inside the guard test but outside the license test, so it runs
          // whenever guard is non-null. Three chained calls, starting from a static one, produce
          // the value that is written.
          field = clazz.getDeclaredField(decode(777114030 + (char) -2765, 777114030 + (char) -2416, (int) seed));
          callArgs = ReflectionLookup.pack(chainStartKey);
          call = ReflectionLookup.resolveMethod(-7777698999285360951L, seed);
          Object start;
          try {
            start = call.invoke(null, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack(chainMiddleKey);
          call = ReflectionLookup.resolveMethod(-7759379230236965118L, seed);
          Object middle;
          try {
            middle = call.invoke(start, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack(chainEndKey);
          call = ReflectionLookup.resolveMethod(-7507729843121191266L, seed);
          try {
            value = call.invoke(middle, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack(instance, value);
          call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
          try {
            call.invoke(field, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // entries is walked with resolved calls on its iterator rather than a for-each loop, and
        // each element is cast to c.
        Iterator iterator = entries.iterator();
        visit:
        {
          while (true) {
            callArgs = ReflectionLookup.packEmpty();
            call = ReflectionLookup.resolveMethod(-7740331772032410983L, seed);
            boolean hasNext;
            try {
              hasNext = (Boolean) call.invoke(iterator, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            callArgs = ReflectionLookup.packEmpty();
            call = ReflectionLookup.resolveMethod(-7739675331003813637L, seed);
            Object next;
            try {
              next = call.invoke(iterator, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            c nextEntry = (c) next;
            // This is the same licenseKey split used for the first entry. The lookup happens
            // before the guard test, so it runs for the first element even when guard is null.
            callArgs = ReflectionLookup.pack((short) (licenseKey >>> 48), (int) (licenseKey << 16 >>> 32), (int) (licenseKey << 48 >>> 48));
            call = ReflectionLookup.resolveMethod(-7729562444850060917L, seed);
            com.intellij.J.k.a nextLicense;
            try {
              nextLicense = (com.intellij.J.k.a) call.invoke(nextEntry, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // break visit leaves the labelled block, which also skips writing the ids field; with
            // guard null, the ids field is written only when entries has no elements.
            if (guard == null) {
              break visit;
            }
            // Entries with a null license are skipped and add nothing to the maps. What a repeated
            // name does depends on the resolved call that stores into each map.
            if (nextLicense != null) {
              callArgs = ReflectionLookup.pack(detailsKey);
              call = ReflectionLookup.resolveMethod(-7729369731493548970L, seed);
              Object nextDetails;
              try {
                nextDetails = call.invoke(nextEntry, callArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              callArgs = ReflectionLookup.pack(nextDetails, collectKey, nextLicense, records, ids, dates);
              call = ReflectionLookup.resolveMethod(-7507202288162351343L, seed);
              try {
                call.invoke(null, callArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          }

          field = clazz.getDeclaredField(decode(777114030 + (char) -2766, 777114030 + (char) -8466, (int) seed));
          // idsEmpty stays false when guard is null, so the map then goes to the one-argument call
          // even if it holds nothing.
          boolean idsEmpty = false;
          if (guard != null) {
            callArgs = ReflectionLookup.packEmpty();
            call = ReflectionLookup.resolveMethod(-7736791520694248439L, seed);
            try {
              idsEmpty = (Boolean) call.invoke(ids, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          Map idsSnapshot;
          // An empty map is replaced by the result of a no-argument static call, and a non-empty
          // one goes to a one-argument static call; the same two ids serve dates and records
          // below.
          if (idsEmpty) {
            callArgs = ReflectionLookup.packEmpty();
            call = ReflectionLookup.resolveMethod(-7507084587665321304L, seed);
            try {
              idsSnapshot = (Map) call.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } else {
            callArgs = ReflectionLookup.pack(ids);
            call = ReflectionLookup.resolveMethod(-7508364415153021423L, seed);
            try {
              idsSnapshot = (Map) call.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          callArgs = ReflectionLookup.pack(instance, idsSnapshot);
          call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
          try {
            call.invoke(field, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // This is outside the visit block, so the dates field is written even when the loop left
        // through break visit.
        field = clazz.getDeclaredField(decode(777114030 + (char) -2763, -777114030 + -(char) -17278, (int) seed));
        boolean datesEmpty = false;
        if (guard != null) {
          callArgs = ReflectionLookup.packEmpty();
          call = ReflectionLookup.resolveMethod(-7736791520694248439L, seed);
          try {
            datesEmpty = (Boolean) call.invoke(dates, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        Map datesSnapshot;
        if (datesEmpty) {
          callArgs = ReflectionLookup.packEmpty();
          call = ReflectionLookup.resolveMethod(-7507084587665321304L, seed);
          try {
            datesSnapshot = (Map) call.invoke(null, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else {
          callArgs = ReflectionLookup.pack(dates);
          call = ReflectionLookup.resolveMethod(-7508364415153021423L, seed);
          try {
            datesSnapshot = (Map) call.invoke(null, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        callArgs = ReflectionLookup.pack(instance, datesSnapshot);
        call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
        try {
          call.invoke(field, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // records is handled exactly like ids and dates; it is the only map that also holds
        // entries whose id and date are null.
        field = clazz.getDeclaredField(decode(777114030 + (char) -2764, -777114030 + -(char) -1244, (int) seed));
        boolean recordsEmpty = false;
        if (guard != null) {
          callArgs = ReflectionLookup.packEmpty();
          call = ReflectionLookup.resolveMethod(-7736791520694248439L, seed);
          try {
            recordsEmpty = (Boolean) call.invoke(records, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        Map recordsSnapshot;
        if (recordsEmpty) {
          callArgs = ReflectionLookup.packEmpty();
          call = ReflectionLookup.resolveMethod(-7507084587665321304L, seed);
          try {
            recordsSnapshot = (Map) call.invoke(null, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else {
          callArgs = ReflectionLookup.pack(records);
          call = ReflectionLookup.resolveMethod(-7508364415153021423L, seed);
          try {
            recordsSnapshot = (Map) call.invoke(null, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        callArgs = ReflectionLookup.pack(instance, recordsSnapshot);
        call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
        try {
          call.invoke(field, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        field = clazz.getDeclaredField(decode(777114030 + (char) -2761, 777114030 + (char) -19079, (int) seed));
        // The three-part split of fingerprintKey matches the parameters of the token helper
        // J(short, int, int) below.
        callArgs = ReflectionLookup.pack((short) (fingerprintKey >>> 48), (int) (fingerprintKey << 16 >>> 32), (int) (fingerprintKey << 48 >>> 48));
        call = ReflectionLookup.resolveMethod(-7507022519769525841L, seed);
        try {
          value = call.invoke(null, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        callArgs = ReflectionLookup.pack(instance, value);
        call = ReflectionLookup.resolveMethod(-7508053254590899575L, seed);
        try {
          call.invoke(field, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (Throwable problem) {
        // Any throwable from the field writes ends up here. A method of clazz taking one clazz
        // parameter is looked up by decoded name and applied through a resolved call with a null
        // target and an empty argument array, then the original throwable is rethrown to the outer
        // catch.
        Method rollback = clazz.getDeclaredMethod(decode(777114030 + (char) -2759, 777114030 + (char) -295, (int) seed), clazz);
        callArgs = ReflectionLookup.pack(null, new Object[]{});
        call = ReflectionLookup.resolveMethod(-7508510756931836651L, seed);
        try {
          call.invoke(rollback, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        throw problem;
      }
      // Reached only when every write succeeded. The finishing method is found and applied the
      // same way, and instance is returned only if that call completes.
      Method finish = clazz.getDeclaredMethod(decode(777114030 + (char) -2762, -777114030 + -(char) -14478, (int) seed), clazz);
      callArgs = ReflectionLookup.pack(null, new Object[]{});
      call = ReflectionLookup.resolveMethod(-7508510756931836651L, seed);
      try {
        call.invoke(finish, callArgs);
        return instance;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ignored) {
      // Every failure yields null rather than an exception, including those from Class.forName,
      // the constructor and both follow-up methods.
      return null;
    }
  }

  private static String J(short keyHigh, com.intellij.J.k.a license, int keyMiddle, int keyLow) {
    // The helper builds prefix plus suffix from type tests and up to five Boolean queries on
    // license; the three key parts both rebuild the seed and choose which branches run. The
    // rebuilt seed feeds every decode and resolveMethod call, so callers must pass the exact key
    // they split. With a non-null guard, a J3 license, or an a whose kc lookup equals Boolean.TRUE
    // while keyMiddle is non-negative, returns one fixed decoded string before any query is made.
    try {
      // The 64-bit key is rebuilt as follows: keyHigh goes into the top 16 bits, keyMiddle is
      // sign-extended and then shifted into bits 16 to 47, and keyLow is masked to the low 16
      // bits. For example, parts 0x0000, 0x12345678 and 0x9ABC give 0x123456789ABC.
      long seed = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long accessorKey = seed ^ 0x767c57d403d0L;
      long lookupKey = seed ^ 0x2d76de05c01eL;
      long firstFlagKey = seed ^ 0x574e38c0b9a7L;
      long secondFlagKey = seed ^ 0x1894ece07166L;
      long thirdFlagKey = seed ^ 0x78c7d6ca0239L;
      long fourthFlagKey = seed ^ 0x1ab93b91f2bcL;
      long fifthFlagKey = seed ^ 0x25a87a27f64eL;
      int[] guard = R.k_3();
      Object[] callArgs;
      Method call;
      int state;
      typeCheck:
      {
        // state holds the latest type test as 1 or 0; with guard null it keeps the J3 result, and
        // the a and JR tests are skipped.
        state = license instanceof J3 ? 1 : 0;
        if (guard == null) {
          break typeCheck;
        }
        if (state != 0) {
          return decode(2092532550 + 3826, -2092532550 - -138, (int) seed);
        }
        state = license instanceof a ? 1 : 0;
        if (state != 0) {
          a typed = (a) license;
          Boolean expected = Boolean.TRUE;
          callArgs = ReflectionLookup.pack(accessorKey);
          call = ReflectionLookup.resolveMethod(-4583217863604969518L, seed);
          Object values;
          try {
            values = call.invoke(typed, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          kc matcher = new kc();
          callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), matcher, (int) (lookupKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-4582986076315952542L, seed);
          Object found;
          try {
            found = call.invoke(values, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          state = expected.equals(found) ? 1 : 0;
          // A negative keyMiddle leaves with state set by the lookup, and that value then becomes
          // the decode id for the prefix below.
          if (keyMiddle < 0) {
            break typeCheck;
          }
          if (state != 0) {
            return decode(2092532550 + 3826, -2092532550 - -138, (int) seed);
          }
        }
        state = license instanceof JR ? 1 : 0;
      }

      String prefix;
      // With keyMiddle non-negative, the prefix is empty unless the last test (JR) was true, which
      // picks a fixed decoded prefix; with keyMiddle negative, state itself is the decode id.
      if (keyMiddle >= 0) {
        if (state == 0) {
          prefix = "";
        } else {
          state = 2092532550 + 3825;
          prefix = decode(state, 2092532550 + 14070, (int) seed);
        }
      } else {
        prefix = decode(state, 2092532550 + 14070, (int) seed);
      }

      String suffix;
      pick:
      {
        // pick makes the queries in order and stops at the first true one, testing each query's
        // result at the next gate. With keyHigh 0, keyMiddle 5, keyLow 3, a non-null guard, query
        // one false and query two true, the keyMiddle > 0 gate picks the second string. With
        // keyMiddle 0 that gate is skipped, query three is never made, and query two's true picks
        // the string at the keyLow gate instead.
        int flag;
        callArgs = ReflectionLookup.pack(firstFlagKey);
        call = ReflectionLookup.resolveMethod(-4391660713490061582L, seed);
        try {
          flag = ((Boolean) call.invoke(license, callArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (keyHigh >= 0 && guard != null) {
          if (flag != 0) {
            suffix = decode(2092532550 + 3824, -2092532550 - 13163, (int) seed);
            break pick;
          }
          callArgs = ReflectionLookup.pack((short) (secondFlagKey >>> 48), (int) (secondFlagKey << 16 >>> 32), (int) (secondFlagKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-4391444466374177474L, seed);
          try {
            flag = ((Boolean) call.invoke(license, callArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        if (keyMiddle > 0 && guard != null) {
          if (flag != 0) {
            suffix = decode(2092532550 + 3823, 2092532550 + 22540, (int) seed);
            break pick;
          }
          callArgs = ReflectionLookup.pack((short) (thirdFlagKey >>> 48), (int) (thirdFlagKey << 16 >>> 32), (int) (thirdFlagKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-4392003820691505656L, seed);
          try {
            flag = ((Boolean) call.invoke(license, callArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        remaining:
        {
          if (keyLow >= 0) {
            if (guard != null) {
              if (flag != 0) {
                suffix = decode(2092532550 + 3822, -2092532550 - 19601, (int) seed);
                break pick;
              }
              callArgs = ReflectionLookup.pack(fourthFlagKey);
              call = ReflectionLookup.resolveMethod(-4392102667058470513L, seed);
              try {
                flag = ((Boolean) call.invoke(license, callArgs)).booleanValue() ? 1 : 0;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            // A negative keyHigh jumps past the last guarded gate, so query five is never made.
            if (keyHigh < 0) {
              break remaining;
            }
          }
          if (guard != null) {
            if (flag != 0) {
              suffix = decode(2092532550 + 3821, -2092532550 - 13504, (int) seed);
              break pick;
            }
            callArgs = ReflectionLookup.pack(fifthFlagKey);
            call = ReflectionLookup.resolveMethod(-4391894950749999670L, seed);
            try {
              flag = ((Boolean) call.invoke(license, callArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        }
        // When no query was true and keyMiddle is non-negative, flag is replaced by a fixed id, so
        // the fallback suffix is a fixed entry; otherwise the last flag, 0 or 1, serves as the id.
        if (keyMiddle >= 0) {
          if (flag != 0) {
            suffix = decode(2092532550 + 3820, 2092532550 + 23258, (int) seed);
            break pick;
          }
          flag = 2092532550 + 3819;
        }
        suffix = decode(flag, -2092532550 - 18530, (int) seed);
      }
      return prefix + suffix;
    } catch (Throwable thrown) {
      // sneakyThrow lets checked exceptions from decode or the resolved calls leave this method
      // without being declared.
      throw sneakyThrow(thrown);
    }
  }

  private static void J(G details, long seed, com.intellij.J.k.a license, Map records, Map ids, Map dates)
      throws ReflectiveOperationException {
    // This method makes one record for an entry and stores it, plus two of its values, into the
    // maps, all keyed by the name read from details. Here seed is the caller's key used as is, not
    // split and rebuilt, and it drives the decode and resolveMethod calls. The record class is
    // loaded by decoded name and built through its no-argument constructor, and four fields are
    // written: name, id, date and a Boolean from license.
    try {
      long nameKey = seed ^ 0x3015b8812675L;
      long idKey = seed ^ 0x2e6993a7c277L;
      long dateKey = seed ^ 0x58b2bad2ccf0L;
      long flagKey = seed ^ 0x599c7052a1b0L;
      int[] guard = R.k_3();
      Object[] callArgs = ReflectionLookup.pack((short) (nameKey >>> 48), (int) (nameKey << 16 >>> 32), (int) (nameKey << 48 >>> 48));
      Method call = ReflectionLookup.resolveMethod(1206262058149814846L, seed);
      String name;
      try {
        name = (String) call.invoke(details, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      callArgs = ReflectionLookup.pack(idKey, details, license);
      // The id is produced by a static resolved call from idKey, details and license, and it may
      // be null.
      call = ReflectionLookup.resolveMethod(1429973112587139902L, seed);
      String id;
      try {
        id = (String) call.invoke(null, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      callArgs = ReflectionLookup.pack(dateKey);
      call = ReflectionLookup.resolveMethod(1424293794152427064L, seed);
      Date date;
      try {
        date = (Date) call.invoke(license, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Class<?> recordClass = Class.forName(decode(-536076300 + -(char) -8946, -536207370 - -(char) -5382, (int) seed));
      Constructor<?> constructor = recordClass.getDeclaredConstructor();
      callArgs = ReflectionLookup.packEmpty();
      call = ReflectionLookup.resolveMethod(1425183359867242826L, seed);
      Object record;
      try {
        record = call.invoke(constructor, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Each field write uses the same resolved id with (record, value); a failure in any of them
      // stops before the record reaches the maps.
      Field field = recordClass.getDeclaredField(decode(-536076300 + -(char) -8933, 536076300 + (char) -11320, (int) seed));
      callArgs = ReflectionLookup.pack(record, name);
      call = ReflectionLookup.resolveMethod(1424834341875048065L, seed);
      try {
        call.invoke(field, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      field = recordClass.getDeclaredField(decode(-536076300 + -(char) -8932, 536076300 + (char) -9709, (int) seed));
      callArgs = ReflectionLookup.pack(record, id);
      call = ReflectionLookup.resolveMethod(1424834341875048065L, seed);
      try {
        call.invoke(field, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      field = recordClass.getDeclaredField(decode(-536076300 + -(char) -8958, -536076300 + -(char) -5026, (int) seed));
      callArgs = ReflectionLookup.pack(record, date);
      call = ReflectionLookup.resolveMethod(1424834341875048065L, seed);
      try {
        call.invoke(field, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      field = recordClass.getDeclaredField(decode(-536076300 + -(char) -8935, -536076300 + -(char) -2352, (int) seed));
      callArgs = ReflectionLookup.pack((short) (flagKey >>> 48), (int) (flagKey << 16 >>> 32), (int) (flagKey << 48 >>> 48));
      call = ReflectionLookup.resolveMethod(1429951769153854952L, seed);
      boolean flag;
      try {
        flag = (Boolean) call.invoke(license, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      callArgs = ReflectionLookup.pack(record, Boolean.valueOf(flag));
      call = ReflectionLookup.resolveMethod(1424834341875048065L, seed);
      try {
        call.invoke(field, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The record goes into records whatever id and date are. ids gets the id only when guard and
      // id are both non-null, and dates gets the date only when guard and date are both non-null.
      callArgs = ReflectionLookup.pack(name, record);
      call = ReflectionLookup.resolveMethod(1197914832992276989L, seed);
      try {
        call.invoke(records, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (guard != null && id != null) {
        callArgs = ReflectionLookup.pack(name, id);
        call = ReflectionLookup.resolveMethod(1197914832992276989L, seed);
        try {
          call.invoke(ids, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // Returning here skips only the dates store; records and ids have already been handled.
      if (guard == null || date == null) {
        return;
      }
      callArgs = ReflectionLookup.pack(name, date);
      call = ReflectionLookup.resolveMethod(1197914832992276989L, seed);
      try {
        call.invoke(dates, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String J(long seed, G details, Object source) {
    // This helper formats a string for source by testing its type in the order JN, J1, a, JR, then
    // a date case; each case starts with its own decoded label. holderKey and accessorKey hold the
    // same value. With a non-null guard and a positive seed, a JN gives its label, name and lookup
    // text, or null when the lookup is null. A J1 gives its label, name and value.
    try {
      long holderKey = seed ^ 0x191d58c11171L;
      long lookupKey = seed ^ 0x4217d110d2bfL;
      long nameKey = seed ^ 0x48c634068468L;
      long valueKey = seed ^ 0x7aafbc9c703cL;
      long accessorKey = seed ^ 0x191d58c11171L;
      long textKey = seed ^ 0x6ad023097a3L;
      long ownerKey = seed ^ 0x1e7c2b26e402L;
      long describeKey = seed ^ 0x6e6f9eb911a1L;
      long checkKey = seed ^ 0x3de7b75c4c7aL;
      long compareKey = seed ^ 0x78fdf60bdf9dL;
      long dateKey = seed ^ 0x76db29750e87L;
      int[] guard = R.k_3();
      Object[] callArgs;
      Method call;

      // matches carries the latest type test from one stage to the next. Each stage runs only when
      // guard is non-null, so with guard null it still holds the JN test.
      boolean matches = source instanceof JN;
      if (guard != null) {
        Object candidate = source;
        if (matches) {
          JN named = (JN) source;
          callArgs = ReflectionLookup.pack(holderKey);
          call = ReflectionLookup.resolveMethod(-3338265547867455497L, seed);
          Object values;
          try {
            values = call.invoke(named, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), new JO(), (int) (lookupKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-3259311932255680317L, seed);
          Object found;
          try {
            found = call.invoke(values, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // A positive seed is required for the JN case to return; with a non-null lookup result
          // the name is fetched and appended after the label.
          if (seed > 0L && found != null) {
            callArgs = ReflectionLookup.pack(nameKey);
            call = ReflectionLookup.resolveMethod(-3337226056151078226L, seed);
            String name;
            try {
              name = (String) call.invoke(named, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            String text = String.valueOf(found);
            return decode(1940622420 + (char) -2983, 1940622420 + (char) -148, (int) seed) + name + "" + text;
          }
          if (seed > 0L) {
            return null;
          }
          candidate = guard;
        }
        matches = candidate instanceof J1;
      }

      if (seed > 0L && guard != null) {
        if (matches) {
          J1 pair = (J1) source;
          callArgs = ReflectionLookup.pack(nameKey);
          call = ReflectionLookup.resolveMethod(-3337226056151078226L, seed);
          String name;
          try {
            name = (String) call.invoke(pair, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack(valueKey);
          call = ReflectionLookup.resolveMethod(-3338202906655295773L, seed);
          String text;
          try {
            text = (String) call.invoke(pair, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return decode(1940622420 + (char) -2986, 1940753490 - (char) -24911, (int) seed) + name + "" + text;
        }
        // The a test only runs after a positive-seed pass through the J1 stage found no J1.
        matches = source instanceof a;
      }

      if (seed >= 0L && guard != null) {
        if (matches) {
          a typed = (a) source;
          callArgs = ReflectionLookup.pack(accessorKey);
          call = ReflectionLookup.resolveMethod(-3259395826676609677L, seed);
          Object values;
          try {
            values = call.invoke(typed, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          callArgs = ReflectionLookup.pack((short) (lookupKey >>> 48), (int) (lookupKey << 16 >>> 32), new Jt(), (int) (lookupKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-3259311932255680317L, seed);
          Object found;
          try {
            found = call.invoke(values, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // A null lookup result gives null rather than the label with empty text.
          if (found == null) {
            return null;
          }
          String text = String.valueOf(found);
          return decode(1940622420 + (char) -2985, -1940753490 - -(char) -11203, (int) seed) + text;
        }
        matches = source instanceof JR;
      }

      Object holder;
      boolean readsDate = true;
      if (guard == null) {
        if (!matches) {
          return null;
        }
        holder = source;
      } else {
        if (matches) {
          JR restricted = (JR) source;
          callArgs = ReflectionLookup.pack((short) (textKey >>> 48), (int) (textKey << 16 >>> 32), (int) (textKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-3292835039497436223L, seed);
          String text;
          try {
            text = (String) call.invoke(restricted, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // A non-null text takes priority: the owner is read from details and passed, between the
          // split parts of describeKey, to a static call that describes it.
          if (text != null) {
            callArgs = ReflectionLookup.pack((short) (ownerKey >>> 48), (int) (ownerKey << 16 >>> 32), (int) (ownerKey << 48 >>> 48));
            call = ReflectionLookup.resolveMethod(-3257599399812210615L, seed);
            Object owner;
            try {
              owner = call.invoke(details, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            callArgs = ReflectionLookup.pack((short) (describeKey >>> 48), owner, (int) (describeKey << 16 >>> 32), (int) (describeKey << 48 >>> 48));
            call = ReflectionLookup.resolveMethod(-3337248365004211476L, seed);
            String described;
            try {
              described = (String) call.invoke(null, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return decode(1940622420 + (char) -2988, -1940753490 - -(char) -2764, (int) seed) + described + "" + text;
          }
          // Without text, the checked query and, when it is false, a comparison query decide
          // whether the method ends early; with a positive seed it then returns null.
          callArgs = ReflectionLookup.pack((short) (checkKey >>> 48), (int) (checkKey << 16 >>> 32), (int) (checkKey << 48 >>> 48));
          call = ReflectionLookup.resolveMethod(-3302821105864077633L, seed);
          boolean checked;
          try {
            checked = (Boolean) call.invoke(restricted, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (!checked) {
            String expected = "";
            callArgs = ReflectionLookup.pack(compareKey);
            call = ReflectionLookup.resolveMethod(-3292736894542827449L, seed);
            String other;
            try {
              other = (String) call.invoke(restricted, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (expected.equals(other)) {
              return "";
            }
          }
          if (seed > 0L) {
            return null;
          }
          holder = guard;
        } else {
          holder = source;
        }
        // With a positive seed, a source that is not JR must be a J3, or the result is null; its
        // date is then read through dateKey.
        if (seed <= 0L) {
          readsDate = false;
        } else {
          if (!(holder instanceof J3)) {
            return null;
          }
          holder = source;
        }
      }
      if (readsDate) {
        J3 dated = (J3) holder;
        callArgs = ReflectionLookup.pack(dateKey);
        call = ReflectionLookup.resolveMethod(-3338124490269127390L, seed);
        try {
          holder = call.invoke(dated, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // Whatever path led here, holder must now be a Date; a no-argument resolved call on it
      // returns the Long that is appended after the label.
      Date date = (Date) holder;
      callArgs = ReflectionLookup.packEmpty();
      call = ReflectionLookup.resolveMethod(-3259028194639537548L, seed);
      long time;
      try {
        time = (Long) call.invoke(date, callArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return decode(1940622420 + (char) -2987, -1940753490 - -(char) -9822, (int) seed) + time;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a random token whose low half carries flags about JVM arguments and runtime properties.
  private static String J(short keyHigh, int keyMiddle, int keyLow) {
    try {
      // The key is rebuilt from its three parts the same way as in the string helper; the sign of
      // each part, together with guard, decides which checks run.
      long seed = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      int[] guard = R.k_3();
      // With a non-null guard and a non-negative keyHigh, bits 1 and 2 come from agent-prefixed
      // arguments, bit 4 from option-prefixed arguments, bit 8 from the MBean report, and bit 31
      // from any exception during the inspection.
      int flags = 0;
      Object[] callArgs;
      Method call;
      try {
        String agentPrefix = decode(1201518690 - (char) -1025, -1201518690 - -(char) -8701, (int) seed);
        String optionPrefix = decode(1201518690 - (char) -1024, 1201518690 - (char) -2464, (int) seed);
        // The arguments come from the runtime MXBean and are walked with resolved calls on their
        // iterator.
        List inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
        callArgs = ReflectionLookup.packEmpty();
        call = ReflectionLookup.resolveMethod(-1284135090184639652L, seed);
        Iterator iterator;
        try {
          iterator = (Iterator) call.invoke(inputArguments, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        arguments:
        while (true) {
          callArgs = ReflectionLookup.packEmpty();
          call = ReflectionLookup.resolveMethod(-1283899315343269853L, seed);
          boolean hasNext;
          try {
            hasNext = (Boolean) call.invoke(iterator, callArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (hasNext) {
            callArgs = ReflectionLookup.packEmpty();
            call = ReflectionLookup.resolveMethod(-1284269814694049215L, seed);
            Object next;
            try {
              next = call.invoke(iterator, callArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            String argument = (String) next;
            inspect:
            {
              // found starts as the agent-prefix test and is later reused for the option-prefix
              // test and then for the position of '='.
              int found = argument.startsWith(agentPrefix) ? 1 : 0;
              if (keyLow > 0 && guard == null) {
                break arguments;
              }
              option:
              {
                if (keyHigh < 0 || guard == null) {
                  break option;
                }
                if (found != 0) {
                  // For an agent argument, the prefix is removed and everything from the first '='
                  // on is dropped; an '=' at index 0 keeps the whole string. For a location x/y/z
                  // the file name is z and the hashed parent is y, and a single-element path
                  // hashes 0 for the parent. A path with no name elements gives a null file name;
                  // the resulting exception sets bit 31 and skips the rest of the inspection, the
                  // report included.
                  argument = argument.substring(agentPrefix.length());
                  int separator = argument.indexOf('=');
                  String location = separator > 0 ? argument.substring(0, separator) : argument;
                  Path path = Path.of(location);
                  long nameHash = StringHash.buz(path.getFileName().toString());
                  long parentHash = path.getNameCount() > 1
                      ? StringHash.buz(path.getName(path.getNameCount() - 2).toString())
                      : 0L;
                  // Bit 1 is set when the file name hash equals one constant. Otherwise bit 2 is
                  // set when the parent hash equals a second constant or the file name hash equals
                  // a third. An agent argument never reaches the option checks.
                  int comparison = Long.compare(nameHash, 7766003079132601499L);
                  if (comparison == 0) {
                    flags |= 1;
                  } else {
                    comparison = Long.compare(parentHash, -7712552299022364911L);
                    if (comparison != 0) {
                      comparison = Long.compare(nameHash, 8824184663884849830L);
                    }
                    if (comparison == 0) {
                      flags |= 2;
                    }
                  }
                  break inspect;
                }
                // For an argument without the agent prefix, the option prefix is tested instead.
                found = argument.startsWith(optionPrefix) ? 1 : 0;
              }
              if (guard != null) {
                if (found == 0) {
                  break inspect;
                }
                argument = argument.substring(optionPrefix.length());
                found = argument.indexOf('=');
              }
              // The option name is the text before the first '='; with no '=', or one at index 0,
              // the hash is 0. Bit 4 is set when that hash equals either of two constants.
              long optionHash = found > 0 ? StringHash.buz(argument.substring(0, found)) : 0L;
              int comparison = Long.compare(optionHash, -7061151490744092909L);
              if (guard == null) {
                flags = comparison;
                break inspect;
              }
              if (comparison != 0 && Long.compare(optionHash, 1543996529466251082L) != 0) {
                break inspect;
              }
              flags |= 4;
            }
            // With a non-null guard, each argument is followed by the next; the code after this
            // point runs once the iterator is exhausted.
            if (guard != null) {
              continue;
            }
          }

          // The report is String.valueOf of an MBean operation invoked on the platform server with
          // one String[] parameter, declared through the signature array; a failure here sets bit
          // 31.
          ObjectName target = new ObjectName(decode(1201518690 - (char) -1023, 1201518690 - (char) -7560, (int) seed));
          String[][] parameters = {{decode(1201518690 - (char) -1022, -1201387620 + -(char) -6681, (int) seed), ""}};
          String[] signature = {String[].class.getName()};
          String report = String.valueOf(ManagementFactory.getPlatformMBeanServer()
              .invoke(target, decode(1201518690 - (char) -1029, -1201387620 + -(char) -5481, (int) seed), parameters,
                  signature));
          String marker = decode(1201518690 - (char) -1028, 1201387620 + (char) -5745, (int) seed);
          // Only a positive keyMiddle searches the report; marker occurrences count only from
          // index 1 on, since a position of 0 is treated as missing.
          if (keyMiddle > 0) {
            int position = 0;
            search:
            while (true) {
              boolean missing;
              if ((position = report.indexOf(marker, position)) > 0) {
                position += marker.length();
                missing = false;
              } else {
                missing = true;
              }
              while (true) {
                if (!missing) {
                  int end = report.indexOf("", position);
                  if (guard == null) {
                    break search;
                  }
                  if (end > position) {
                    // Bit 8 is set when the text after a marker hashes to a fixed constant.
                    if (StringHash.buz(report.substring(position, end)) == 1753525129227842405L) {
                      flags |= 8;
                    }
                    position = end;
                  }
                  break;
                }
                // With keyHigh non-negative, running out of marker occurrences leaves the outer
                // loop and ends the inspection.
                if (keyHigh >= 0) {
                  break arguments;
                }
                missing = false;
              }
            }
          }
          // Without a report search, the outer loop ends after one pass.
          break;
        }
      } catch (Throwable failure) {
        // Bit 31 records that the inspection failed; any bits already set stay set.
        flags |= 0x80000000;
      }

      // The token mixes a random sample with flags in a way that lets flags be recovered from the
      // token alone: the high 32 bits are the sample s, and the low 32 bits are flags XOR
      // rotateLeft(s, bitCount(s)).
      SecureRandom random = new SecureRandom();
      while (true) {
        callArgs = ReflectionLookup.packEmpty();
        call = ReflectionLookup.resolveMethod(-1338771333567472652L, seed);
        int sample;
        try {
          sample = (Integer) call.invoke(random, callArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Samples whose bit count is a multiple of 4, zero included, are replaced by a fresh
        // sample. For s = 1, bitCount is 1 and rotateLeft gives 2, so flags 4 give a low half of
        // 6, the token 0x100000006, and the result "100000006".
        while (Integer.bitCount(sample) % 4 != 0) {
          long token = (long) sample << 32
              | (flags ^ Integer.rotateLeft(sample, Integer.bitCount(sample))) & 0xffffffffL;
          // The hex form comes from Long.toHexString, so leading zeros are dropped, and a sample
          // with bit 31 set gives 16 digits.
          while (keyHigh >= 0 && guard != null) {
            if (keyLow > 0) {
              return Long.toHexString(token);
            }
          }
        }
      }
    } catch (Throwable thrown) {
      // Failures outside the inspection, such as in the random draw, propagate through sneakyThrow
      // instead of setting a flag.
      throw sneakyThrow(thrown);
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(int id, int key, int seed) {
    // The slot is the low 16 bits of id ^ seed ^ 0x5330, and it must fall within the 46-entry
    // table or the array access throws; for id low bits 0x0001 and seed low bits 0x5331 the slot
    // is 0. Callers pass (int) of their own key as seed, so the same id picks a different slot
    // under a different key.
    int index = (id ^ seed ^ 0x5330) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();

      // The low byte of the first stored char selects cipherKey from a fixed 256-way table; that
      // char is then decoded in the loop below like all the others.
      final int encryptedFirstByte = chars[0] & 0xff;

      final int cipherKey;
      switch (encryptedFirstByte) {
        case 0 -> cipherKey = 0xfa;
        case 1 -> cipherKey = 0xb7;
        case 2 -> cipherKey = 0x60;
        case 3 -> cipherKey = 0x48;
        case 4 -> cipherKey = 0x80;
        case 5 -> cipherKey = 0x9;
        case 6 -> cipherKey = 0xad;
        case 7 -> cipherKey = 0x42;
        case 8 -> cipherKey = 0xf1;
        case 9 -> cipherKey = 0x4;
        case 10 -> cipherKey = 0x50;
        case 11 -> cipherKey = 0x4a;
        case 12 -> cipherKey = 0x8f;
        case 13 -> cipherKey = 0x41;
        case 14 -> cipherKey = 0x9c;
        case 15 -> cipherKey = 0xc2;
        case 16 -> cipherKey = 0x22;
        case 17 -> cipherKey = 0xed;
        case 18 -> cipherKey = 0x69;
        case 19 -> cipherKey = 0x45;
        case 20 -> cipherKey = 0x40;
        case 21 -> cipherKey = 0xa5;
        case 22 -> cipherKey = 0xe3;
        case 23 -> cipherKey = 0x20;
        case 24 -> cipherKey = 0x1c;
        case 25 -> cipherKey = 0x7a;
        case 26 -> cipherKey = 0xb9;
        case 27 -> cipherKey = 0x72;
        case 28 -> cipherKey = 0xbf;
        case 29 -> cipherKey = 0xdc;
        case 30 -> cipherKey = 0xf3;
        case 31 -> cipherKey = 0x35;
        case 32 -> cipherKey = 0xd4;
        case 33 -> cipherKey = 0xd5;
        case 34 -> cipherKey = 0x2e;
        case 35 -> cipherKey = 0x29;
        case 36 -> cipherKey = 0x5;
        case 37 -> cipherKey = 0x39;
        case 38 -> cipherKey = 0xb2;
        case 39 -> cipherKey = 0x1f;
        case 40 -> cipherKey = 0x8a;
        case 41 -> cipherKey = 0x4b;
        case 42 -> cipherKey = 0xdb;
        case 43 -> cipherKey = 0x15;
        case 44 -> cipherKey = 0x36;
        case 45 -> cipherKey = 0x9d;
        case 46 -> cipherKey = 0xa0;
        case 47 -> cipherKey = 0x5a;
        case 48 -> cipherKey = 0xf9;
        case 49 -> cipherKey = 0x11;
        case 50 -> cipherKey = 0xa7;
        case 51 -> cipherKey = 0xfb;
        case 52 -> cipherKey = 0xf7;
        case 53 -> cipherKey = 0x2d;
        case 54 -> cipherKey = 0x3;
        case 55 -> cipherKey = 0x13;
        case 56 -> cipherKey = 0x3f;
        case 57 -> cipherKey = 0x12;
        case 58 -> cipherKey = 0xbe;
        case 59 -> cipherKey = 0xa;
        case 60 -> cipherKey = 0xe9;
        case 61 -> cipherKey = 0xaf;
        case 62 -> cipherKey = 0xd2;
        case 63 -> cipherKey = 0xde;
        case 64 -> cipherKey = 0xf0;
        case 65 -> cipherKey = 0xd3;
        case 66 -> cipherKey = 0x95;
        case 67 -> cipherKey = 0xf8;
        case 68 -> cipherKey = 0x19;
        case 69 -> cipherKey = 0x31;
        case 70 -> cipherKey = 0x17;
        case 71 -> cipherKey = 0x6d;
        case 72 -> cipherKey = 0x54;
        case 73 -> cipherKey = 0xcd;
        case 74 -> cipherKey = 0x83;
        case 75 -> cipherKey = 0xbb;
        case 76 -> cipherKey = 0x77;
        case 77 -> cipherKey = 0x10;
        case 78 -> cipherKey = 0xcc;
        case 79 -> cipherKey = 0x6a;
        case 80 -> cipherKey = 0x2a;
        case 81 -> cipherKey = 0xc5;
        case 82 -> cipherKey = 0xb5;
        case 83 -> cipherKey = 0x81;
        case 84 -> cipherKey = 0xb0;
        case 85 -> cipherKey = 0x7f;
        case 86 -> cipherKey = 0x9e;
        case 87 -> cipherKey = 0x62;
        case 88 -> cipherKey = 0x27;
        case 89 -> cipherKey = 0x4c;
        case 90 -> cipherKey = 0x25;
        case 91 -> cipherKey = 0xfc;
        case 92 -> cipherKey = 0xe6;
        case 93 -> cipherKey = 0xce;
        case 94 -> cipherKey = 0x1b;
        case 95 -> cipherKey = 0xc6;
        case 96 -> cipherKey = 0xb1;
        case 97 -> cipherKey = 0x2b;
        case 98 -> cipherKey = 0x32;
        case 99 -> cipherKey = 0xff;
        case 100 -> cipherKey = 0x55;
        case 101 -> cipherKey = 0x34;
        case 102 -> cipherKey = 0x2f;
        case 103 -> cipherKey = 0xa2;
        case 104 -> cipherKey = 0xcb;
        case 105 -> cipherKey = 0xf;
        case 106 -> cipherKey = 0x5e;
        case 107 -> cipherKey = 0xd1;
        case 108 -> cipherKey = 0x91;
        case 109 -> cipherKey = 0xdf;
        case 110 -> cipherKey = 0xfd;
        case 111 -> cipherKey = 0x87;
        case 112 -> cipherKey = 0xb;
        case 113 -> cipherKey = 0xe4;
        case 114 -> cipherKey = 0x5c;
        case 115 -> cipherKey = 0xf4;
        case 116 -> cipherKey = 0x82;
        case 117 -> cipherKey = 0x23;
        case 118 -> cipherKey = 0x6f;
        case 119 -> cipherKey = 0xb3;
        case 120 -> cipherKey = 0xd7;
        case 121 -> cipherKey = 0x67;
        case 122 -> cipherKey = 0xbc;
        case 123 -> cipherKey = 0x7e;
        case 124 -> cipherKey = 0x26;
        case 125 -> cipherKey = 0xca;
        case 126 -> cipherKey = 0xa1;
        case 127 -> cipherKey = 0x52;
        case 128 -> cipherKey = 0x7;
        case 129 -> cipherKey = 0x57;
        case 130 -> cipherKey = 0xaa;
        case 131 -> cipherKey = 0x38;
        case 132 -> cipherKey = 0x14;
        case 133 -> cipherKey = 0x53;
        case 134 -> cipherKey = 0xe5;
        case 135 -> cipherKey = 0x79;
        case 136 -> cipherKey = 0x59;
        case 137 -> cipherKey = 0x16;
        case 138 -> cipherKey = 0x5d;
        case 139 -> cipherKey = 0x8c;
        case 140 -> cipherKey = 0x9f;
        case 141 -> cipherKey = 0xac;
        case 142 -> cipherKey = 0x24;
        case 143 -> cipherKey = 0xb6;
        case 144 -> cipherKey = 0x7d;
        case 145 -> cipherKey = 0xf5;
        case 146 -> cipherKey = 0x86;
        case 147 -> cipherKey = 0x66;
        case 148 -> cipherKey = 0x56;
        case 149 -> cipherKey = 0x89;
        case 150 -> cipherKey = 0xe0;
        case 151 -> cipherKey = 0xee;
        case 152 -> cipherKey = 0x68;
        case 153 -> cipherKey = 0xeb;
        case 154 -> cipherKey = 0xe7;
        case 155 -> cipherKey = 0xd0;
        case 156 -> cipherKey = 0xbd;
        case 157 -> cipherKey = 0x70;
        case 158 -> cipherKey = 0x3a;
        case 159 -> cipherKey = 0xba;
        case 160 -> cipherKey = 0x1a;
        case 161 -> cipherKey = 0x2c;
        case 162 -> cipherKey = 0x1d;
        case 163 -> cipherKey = 0x97;
        case 164 -> cipherKey = 0xa8;
        case 165 -> cipherKey = 0x8d;
        case 166 -> cipherKey = 0xc1;
        case 167 -> cipherKey = 0x6b;
        case 168 -> cipherKey = 0x6e;
        case 169 -> cipherKey = 0x93;
        case 170 -> cipherKey = 0x78;
        case 171 -> cipherKey = 0xd8;
        case 172 -> cipherKey = 0xb8;
        case 173 -> cipherKey = 0x6;
        case 174 -> cipherKey = 0x1;
        case 175 -> cipherKey = 0xae;
        case 176 -> cipherKey = 0xec;
        case 177 -> cipherKey = 0x4e;
        case 178 -> cipherKey = 0x3b;
        case 179 -> cipherKey = 0xe;
        case 180 -> cipherKey = 0xc4;
        case 181 -> cipherKey = 0x96;
        case 182 -> cipherKey = 0x44;
        case 183 -> cipherKey = 0x71;
        case 184 -> cipherKey = 0xa6;
        case 185 -> cipherKey = 0xef;
        case 186 -> cipherKey = 0x0;
        case 187 -> cipherKey = 0x75;
        case 188 -> cipherKey = 0x98;
        case 189 -> cipherKey = 0xc0;
        case 190 -> cipherKey = 0xfe;
        case 191 -> cipherKey = 0x5b;
        case 192 -> cipherKey = 0x64;
        case 193 -> cipherKey = 0x1e;
        case 194 -> cipherKey = 0x18;
        case 195 -> cipherKey = 0xe2;
        case 196 -> cipherKey = 0xa9;
        case 197 -> cipherKey = 0x92;
        case 198 -> cipherKey = 0xf6;
        case 199 -> cipherKey = 0x47;
        case 200 -> cipherKey = 0x61;
        case 201 -> cipherKey = 0x90;
        case 202 -> cipherKey = 0x8e;
        case 203 -> cipherKey = 0x63;
        case 204 -> cipherKey = 0x28;
        case 205 -> cipherKey = 0x88;
        case 206 -> cipherKey = 0x58;
        case 207 -> cipherKey = 0x21;
        case 208 -> cipherKey = 0x49;
        case 209 -> cipherKey = 0x7c;
        case 210 -> cipherKey = 0x8;
        case 211 -> cipherKey = 0x43;
        case 212 -> cipherKey = 0x99;
        case 213 -> cipherKey = 0x3e;
        case 214 -> cipherKey = 0x2;
        case 215 -> cipherKey = 0xc8;
        case 216 -> cipherKey = 0x7b;
        case 217 -> cipherKey = 0xc7;
        case 218 -> cipherKey = 0xa3;
        case 219 -> cipherKey = 0x30;
        case 220 -> cipherKey = 0x8b;
        case 221 -> cipherKey = 0x33;
        case 222 -> cipherKey = 0x76;
        case 223 -> cipherKey = 0xdd;
        case 224 -> cipherKey = 0x5f;
        case 225 -> cipherKey = 0x4d;
        case 226 -> cipherKey = 0x3c;
        case 227 -> cipherKey = 0xa4;
        case 228 -> cipherKey = 0xd;
        case 229 -> cipherKey = 0x94;
        case 230 -> cipherKey = 0x84;
        case 231 -> cipherKey = 0xd9;
        case 232 -> cipherKey = 0xe1;
        case 233 -> cipherKey = 0xf2;
        case 234 -> cipherKey = 0xd6;
        case 235 -> cipherKey = 0x51;
        case 236 -> cipherKey = 0x9b;
        case 237 -> cipherKey = 0xe8;
        case 238 -> cipherKey = 0xcf;
        case 239 -> cipherKey = 0xc9;
        case 240 -> cipherKey = 0xb4;
        case 241 -> cipherKey = 0x6c;
        case 242 -> cipherKey = 0xc3;
        case 243 -> cipherKey = 0x65;
        case 244 -> cipherKey = 0xea;
        case 245 -> cipherKey = 0x46;
        case 246 -> cipherKey = 0x4f;
        case 247 -> cipherKey = 0x74;
        case 248 -> cipherKey = 0x73;
        case 249 -> cipherKey = 0xda;
        case 250 -> cipherKey = 0x3d;
        case 251 -> cipherKey = 0x37;
        case 252 -> cipherKey = 0x9a;
        case 253 -> cipherKey = 0xc;
        case 254 -> cipherKey = 0xab;
        default ->
            cipherKey = 0x85;
      }

      // Two byte keys come from key ^ seed: k1 from its low byte and k2 from the byte above, each
      // minus cipherKey modulo 256. For a low byte of 0x10 and a cipherKey of 0x20, k1 is 0xF0.
      int k = key ^ seed;
      int k1 = ((k & 0xFF) - cipherKey) & 0xFF;
      k1 = k1 < 0 ? k1 + 256 : k1;
      int k2 = (((k & 0xFFFF) >>> 8) - cipherKey) & 0xFF;
      k2 = k2 < 0 ? k2 + 256 : k2;
      // Even positions use k1 and odd positions use k2. After each char, its key is rotated right
      // by 3 within 8 bits and XORed with the decoded char, so 0x01 becomes 0x20 before the XOR,
      // and each result depends on the earlier chars of the same parity.
      for (int i = 0; i < chars.length; ++i) {
        if ((i % 2) == 0) {
          chars[i] = (char) ((int) chars[i] ^ k1);
          k1 = ((k1 >>> 3 | k1 << 5) ^ (int) chars[i]) & 0xFF;
        } else {
          chars[i] = (char) ((int) chars[i] ^ k2);
          k2 = ((k2 >>> 3 | k2 << 5) ^ (int) chars[i]) & 0xFF;
        }
      }
      // Because of interning and caching, later calls that map to the same slot return the same
      // String instance without decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown unchanged. At each throw
    // sneakyThrow(...) call site, T is inferred as RuntimeException. The declared return type only
    // lets callers write throw, since the method never returns normally.
    throw (T) thrown;
  }
}
