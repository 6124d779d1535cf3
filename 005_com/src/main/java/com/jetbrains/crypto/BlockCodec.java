/*
 * Turns a byte array into text by cutting it into fixed-size blocks, reading each block as an
 * unsigned BigInteger, transforming it with stored BigInteger values and writing it as a run of
 * digit characters. The constructor derives a block size and a digit count from a bit length.
 * encode splits the input and hands each block, with one shared StringBuilder, to a reflectively
 * resolved method. appendBlock checks a block against a bound, transforms it and appends its
 * digits, which toDigits and digitOf produce one character at a time. Fields and methods are
 * reached through ReflectionLookup with numeric keys, and most methods branch on
 * ControlFlag.value().
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class BlockCodec {
    /**
     * Set from the constructor's n argument.
     */
    private final BigInteger modulus;
    /**
     * Set from the constructor's exp argument, which is also the object whose bit length sizes the
     * blocks.
     */
    private final BigInteger exponent;
    /**
     * The digit base as a BigInteger, built from the int base through its decimal string.
     */
    private final BigInteger radix;
    /**
     * Bytes per block: the bit length divided by 8, minus one.
     */
    private final int blockSize;
    /**
     * Digit count rounded up to a multiple of five; left at 0 when the constructor returns early.
     */
    private int chunkLength;
    /**
     * Message of the IllegalArgumentException thrown by appendBlock for an out-of-range block.
     */
    private static final String errorMessage;

    static {
        // Builds errorMessage by XOR-ing each character of the literal with 113 combined with a
        // mask picked by its index modulo 7, then interning the result.
        char[] charArray = "".toCharArray();
        int charArrayLength = charArray.length;
        int key = 0;
        // a string of at most one character is decoded before its length is checked
        boolean orderForStart = charArrayLength > 1;

        // The loop alternates between an end check (orderForStart true) and decoding one character
        // (false), so each character is handled exactly once before the length test ends it.
        while (true) {
            if (!orderForStart) {
                char mask;
                switch (key % 7) {
                    case 0:
                        mask = '.';
                        break;
                    case 1:
                        mask = ' ';
                        break;
                    case 2:
                        mask = 1;
                        break;
                    case 3:
                        mask = 'n';
                        break;
                    case 4:
                        mask = 'B';
                        break;
                    case 5:
                        mask = 29;
                        break;
                    default:
                        mask = 'i';
                }

                // The mask cycles with period 7, so characters 0 and 7 use the same mask.
                charArray[key] = (char) (charArray[key] ^ (113 ^ mask));
                ++key;
                orderForStart = true;
                continue;
            }

            if (charArrayLength <= key) {
                errorMessage = (new String(charArray)).intern();
                break;
            }
            orderForStart = false;
        }
    }

    /**
     * Fixes the digit base at 16 and passes a constant key for the reflective lookups.
     */
    public BlockCodec(BigInteger mod, BigInteger exp) {
        this(mod, 0x4a53aeb0bb02L ^ 0x6806c55490e5L, exp, 16);
    }

    protected BlockCodec(BigInteger n, long key, BigInteger exp, int base) {
        try {
            String flag = ControlFlag.value();
            modulus = n;
            exponent = exp;
            Object[] noArgs = ReflectionLookup.packEmpty();
            Method lengthMethod = ReflectionLookup.resolveMethod(2922755113410385662L, key);

            int modulusBits;
            try {
                // The bit length is the Integer result of a method resolved by key and invoked on
                // exp with no arguments; a failure inside it is unwrapped and rethrown as itself.
                modulusBits = (Integer) lengthMethod.invoke(exp, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            radix = new BigInteger(String.valueOf(base));
            // Example: 1024 bits gives 1024 / 8 - 1 = 127 bytes per block.
            blockSize = modulusBits / 8 - 1;
            // ceil(bits × ln 2 / ln base) is the number of base digits needed for that many bits;
            // 1024 bits in base 16 gives 256, which the rounding below lifts to 260.
            int nominalLength = (int) Math.ceil((double) modulusBits / Math.log(base) * Math.log(2.0));
            // Returning here leaves chunkLength at its default of 0.
            if (flag != null) {
                return;
            }

            // round up to the next multiple of five
            if (nominalLength % 5 != 0) {
                nominalLength = (nominalLength / 5 + 1) * 5;
            }

            chunkLength = nominalLength;
        } catch (Throwable thrown) {
            // Every failure, checked reflection exceptions included, leaves the constructor
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public String encode(long key, byte[] data) {
        try {
            // Derived once and passed unchanged to each block's append call.
            long blockKey = key ^ 0x4ea708e71779L;
            String flag = ControlFlag.value();
            StringBuilder builder = new StringBuilder();
            // The divisor is an int field of this object read by key and used as the block length;
            // with 10 bytes and a length of 4 the remainder is 2.
            int remainder = data.length % ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this);

            // a short leading block is right-aligned in a full block
            if (flag == null && remainder > 0) {
                // The new array starts zeroed, so the remainder bytes copied to its end are padded
                // with leading zeros: for the example, bytes 0 and 1 land at positions 2 and 3.
                byte[] block = new byte[ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this)];
                Object[] copyArgs = ReflectionLookup.pack(data, 0, block,
                        ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this) - remainder, remainder);
                Method copyMethod = ReflectionLookup.resolveMethod(7849610019043772020L, key);
                try {
                    // Invoked statically with data, source offset 0, block, destination offset of
                    // block length minus remainder, and remainder as the count.
                    copyMethod.invoke(null, copyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] appendArgs = ReflectionLookup.pack(block, builder, blockKey);
                Method appendMethod = ReflectionLookup.resolveMethod(7804474534200398983L, key);
                try {
                    // Invoked on this with the block, the shared builder and blockKey, so each
                    // block's text is added to builder in input order.
                    appendMethod.invoke(this, appendArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // After the leading block the rest divides into full blocks; in the example the loop
            // copies bytes 2–5, then 6–9.
            int offset = remainder;
            while (offset < data.length) {
                byte[] block = new byte[ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this)];
                Object[] copyArgs = ReflectionLookup.pack(data, offset, block, 0,
                        ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this));
                Method copyMethod = ReflectionLookup.resolveMethod(7849610019043772020L, key);
                try {
                    copyMethod.invoke(null, copyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] appendArgs = ReflectionLookup.pack(block, builder, blockKey);
                Method appendMethod = ReflectionLookup.resolveMethod(7804474534200398983L, key);
                try {
                    appendMethod.invoke(this, appendArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                offset += ReflectionLookup.resolveField(7804551259046867172L, key).getInt(this);
                // With a non-null flag only one full block is processed.
                if (flag != null) {
                    break;
                }
            }

            // An empty array has remainder 0 and skips the loop, so the result is an empty string.
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void appendBlock(byte[] data, StringBuilder b, long key) {
        try {
            long digitKey = key ^ 0x4e2b2019135cL;
            String flag = ControlFlag.value();
            // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a leading byte of
            // 0xFF still gives a positive value.
            BigInteger value = new BigInteger(1, data);
            // A BigInteger field read by key; with a null flag it is the bound the block value is
            // compared against.
            BigInteger operand = (BigInteger) ReflectionLookup.resolveField(8878180985495205756L, key).get(this);

            if (flag == null) {
                Object[] compareArgs = ReflectionLookup.pack(operand);
                Method compareMethod = ReflectionLookup.resolveMethod(8973625438432068954L, key);
                int comparison;
                try {
                    // Invoked on value with the bound; the Integer result is treated as a
                    // comparison sign.
                    comparison = (Integer) compareMethod.invoke(value, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                // the block value must lie below the bound
                if (comparison >= 0) {
                    // Rejects values at or above the bound before any transform runs.
                    throw new IllegalArgumentException(errorMessage);
                }

                // With a null flag the first operand of the transform is replaced by a second
                // BigInteger field.
                operand = (BigInteger) ReflectionLookup.resolveField(8878282790289932617L, key).get(this);
            }

            Object[] transformArgs = ReflectionLookup.pack(operand,
                    ReflectionLookup.resolveField(8878180985495205756L, key).get(this));
            Method transformMethod = ReflectionLookup.resolveMethod(8972927986114052212L, key);
            BigInteger transformed;
            try {
                // Invoked on value with the operand and the first BigInteger field; the result is
                // the number turned into digits.
                transformed = (BigInteger) transformMethod.invoke(value, transformArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] digitArgs = ReflectionLookup.pack(digitKey, transformed);
            Method digitsMethod = ReflectionLookup.resolveMethod(8877761103093294382L, key);
            CharSequence digits;
            try {
                // Invoked on this with digitKey and the transformed value; the returned characters
                // are appended to the caller's builder.
                digits = (CharSequence) digitsMethod.invoke(this, digitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            b.append(digits);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes value as a fixed count of characters, that count being an int field read by key, one
     * character per pass of the outer loop.
     */
    private CharSequence toDigits(long key, BigInteger value) {
        try {
            long digitKey = key ^ 0x2c6d0217fc77L;
            // Sized to the digit count so the builder never grows.
            StringBuilder builder = new StringBuilder(ReflectionLookup.resolveField(7524052689781031263L, key).getInt(this));
            String flag = ControlFlag.value();
            int index = 0;
            Object next = null;

            while (true) {
                boolean finished;
                if (index < ReflectionLookup.resolveField(7524052689781031263L, key).getInt(this)) {
                    Object[] remainderArgs = ReflectionLookup.pack(
                            ReflectionLookup.resolveField(7523977147728176714L, key).get(this));
                    Method remainderMethod = ReflectionLookup.resolveMethod(8058075922971646787L, key);
                    Object remainder;
                    try {
                        // Invoked on value with a BigInteger field; its result is mapped to a
                        // character by the static call below.
                        remainder = remainderMethod.invoke(value, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object[] digitArgs = ReflectionLookup.pack(remainder, digitKey);
                    Method digitMethod = ReflectionLookup.resolveMethod(7523662850839426008L, key);
                    char digit;
                    try {
                        digit = (Character) digitMethod.invoke(null, digitArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    builder.append(digit);

                    Object[] quotientArgs = ReflectionLookup.pack(
                            ReflectionLookup.resolveField(7523977147728176714L, key).get(this));
                    Method quotientMethod = ReflectionLookup.resolveMethod(7523557772630378691L, key);
                    try {
                        // A second method invoked on value with the same field gives the number
                        // used on the next pass.
                        next = quotientMethod.invoke(value, quotientArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    finished = false;
                } else {
                    finished = true;
                }

                // Advances value and index after each digit and returns to the outer loop; once
                // index reaches the count, the outer step sets finished and this loop wraps the
                // builder.
                while (true) {
                    if (finished) {
                        next = new BuilderSequence(builder);
                        // The wrapped builder is returned only when key is not negative.
                        if (key >= 0L) {
                            return (CharSequence) next;
                        }
                        finished = false;
                        continue;
                    }

                    value = (BigInteger) next;
                    index++;
                    if (flag == null) {
                        break;
                    }
                    finished = true;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a BigInteger to one character through the int result of a method resolved by key and
     * invoked on it with no arguments.
     */
    private static char digitOf(BigInteger n, long key) {
        try {
            String flag = ControlFlag.value();
            Object[] noArgs = ReflectionLookup.packEmpty();
            Method valueMethod = ReflectionLookup.resolveMethod(-7773440869967834519L, key);
            int digit;
            try {
                digit = (Integer) valueMethod.invoke(n, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // digits, then upper-case letters, then lower-case letters
            int limit = 10;
            // With a positive key and null flag, 0–9 map to '0'–'9' and 10–35 to 'A'–'Z'; for
            // example 11 gives 'B'.
            if (key > 0L && flag == null) {
                if (digit < limit) {
                    return (char) (48 + digit);
                }
                limit = 36;
                if (digit < limit) {
                    return (char) (65 + digit - 10);
                }
                limit = 62;
            }

            if (flag != null) {
                return (char) (digit - limit);
            }
            // Past 61 the characters continue from '!': 62 gives '!'; below that 36–61 map to
            // 'a'–'z', so 40 gives 'e'.
            if (digit >= limit) {
                return (char) (33 + digit - 62);
            }
            return (char) (97 + digit - 36);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers write
        // throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }

}
