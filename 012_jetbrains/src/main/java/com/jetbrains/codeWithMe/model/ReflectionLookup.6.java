package com.jetbrains.codeWithMe.model;

/**
 * Static helpers that put a fixed list of arguments into a new Object array, in parameter order.
 * Every call allocates a fresh array that the caller owns, and no state is kept between calls.
 * Primitive parameters are autoboxed, so each slot's runtime class follows the declared parameter
 * type: short becomes Short, int Integer, long Long, boolean Boolean, char Character, byte Byte.
 * Object parameters may be null and are stored as given; primitive slots are never null.
 */
public class ReflectionLookup {
  private static Object[] cachedValues;

  /**
   * Builds a six-slot array the same way the initializer overloads do, but with indexed stores.
   * The array length and the index of each store must stay in step with the parameter list. An
   * extra parameter without a matching store would leave a null slot, and an index past 5 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5) {
    Object[] args = new Object[6];
    args[0] = objValue;
    // The long is boxed to Long here, so slot 1 is never an Integer, even for a small value such
    // as 3.
    args[1] = longValue;
    args[2] = objValue2;
    args[3] = objValue3;
    args[4] = objValue4;
    args[5] = objValue5;
    return args;
  }

  /**
   * Seven-slot variant with indexed stores. Slot 2 holds a Boolean and slot 4 a Long, and the
   * other slots hold the references passed in, including null.
   */
  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, Object objValue3, long longValue, Object objValue4, Object objValue5) {
    Object[] args = new Object[7];
    args[0] = objValue;
    args[1] = objValue2;
    args[2] = booleanValue;
    args[3] = objValue3;
    args[4] = longValue;
    args[5] = objValue4;
    args[6] = objValue5;
    return args;
  }

  /**
   * Overloads are chosen at compile time from the static argument types. An int argument does not
   * narrow to a short parameter during method invocation, so callers must pass a short-typed
   * value, for example (short) 1, to reach this signature.
   */
  public static Object[] pack(short value, int value2, Object objValue, int value3, Object objValue2, Object objValue3) {
    return new Object[]{value, value2, objValue, value3, objValue2, objValue3};
  }

  public static Object[] pack(boolean booleanValue, short value, int value2, Object objValue, int value3) {
    return new Object[]{booleanValue, value, value2, objValue, value3};
  }

  public static Object[] pack(long longValue, Object objValue, boolean booleanValue, Object objValue2, Object objValue3) {
    return new Object[]{longValue, objValue, booleanValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, Object objValue2, Object objValue3) {
    return new Object[]{objValue, value, value2, value3, objValue2, objValue3};
  }

  /**
   * Slot 0 is an Integer and slot 1 a Long. For example, pack(7, 3L) gives {7, 3L} with classes
   * Integer and Long.
   */
  public static Object[] pack(int value, long longValue) {
    return new Object[]{value, longValue};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, int value, boolean booleanValue, boolean booleanValue2) {
    return new Object[]{objValue, longValue, objValue2, value, booleanValue, booleanValue2};
  }

  /**
   * Both longs are boxed separately. Two slots holding equal values above 127 need not be the same
   * Long instance, so compare them with equals, not ==.
   */
  public static Object[] pack(long longValue, long longValue2, Object objValue) {
    return new Object[]{longValue, longValue2, objValue};
  }

  public static Object[] pack(int value, Object objValue) {
    return new Object[]{value, objValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, boolean booleanValue) {
    return new Object[]{objValue, objValue2, longValue, booleanValue};
  }

  /**
   * Boolean.valueOf is used by autoboxing, so these slots always hold the shared Boolean.TRUE or
   * Boolean.FALSE instances.
   */
  public static Object[] pack(boolean booleanValue, boolean booleanValue2) {
    return new Object[]{booleanValue, booleanValue2};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, int value3) {
    return new Object[]{objValue, objValue2, value, value2, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, short value, int value2, Object objValue4, int value3) {
    return new Object[]{objValue, objValue2, objValue3, value, value2, objValue4, value3};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, Object objValue4) {
    return new Object[]{objValue, longValue, objValue2, objValue3, objValue4};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, long longValue2, boolean booleanValue) {
    return new Object[]{objValue, objValue2, longValue, objValue3, longValue2, booleanValue};
  }

  public static Object[] pack(Object objValue, short value, int value2, Object objValue2, int value3) {
    return new Object[]{objValue, value, value2, objValue2, value3};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, Object objValue3, Object objValue4) {
    return new Object[]{longValue, objValue, objValue2, objValue3, objValue4};
  }

  public static Object[] pack(long longValue, boolean booleanValue, boolean booleanValue2) {
    return new Object[]{longValue, booleanValue, booleanValue2};
  }

  public static Object[] pack(short value, boolean booleanValue, boolean booleanValue2, int value2, int value3) {
    return new Object[]{value, booleanValue, booleanValue2, value2, value3};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, short value, int value2, int value3) {
    return new Object[]{objValue, booleanValue, objValue2, value, value2, value3};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, boolean booleanValue) {
    return new Object[]{value, value2, value3, objValue, booleanValue};
  }

  public static Object[] pack(int value, short value2, int value3, int value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, long longValue, Object objValue2, Object objValue3, boolean booleanValue) {
    return new Object[]{objValue, longValue, objValue2, objValue3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{objValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, Object objValue3, int value3) {
    return new Object[]{objValue, objValue2, value, value2, objValue3, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, int value2, int value3, Object objValue3) {
    return new Object[]{objValue, objValue2, value, value2, value3, objValue3};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, Object objValue2) {
    return new Object[]{value, value2, objValue, value3, objValue2};
  }

  public static Object[] pack(Object objValue, Object objValue2, short value, Object objValue3, int value2, int value3) {
    return new Object[]{objValue, objValue2, value, objValue3, value2, value3};
  }

  /**
   * Nine slots whose order must match the receiver's expected layout: three references, then a
   * Long, then a reference and Boolean pair repeated three times.
   */
  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, boolean booleanValue, Object objValue4, boolean booleanValue2, Object objValue5, boolean booleanValue3) {
    return new Object[]{objValue, objValue2, longValue, objValue3, booleanValue, objValue4, booleanValue2, objValue5, booleanValue3};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, long longValue) {
    return new Object[]{value, value2, objValue, value3, longValue};
  }

  public static Object[] pack(short value, boolean booleanValue, int value2, int value3) {
    return new Object[]{value, booleanValue, value2, value3};
  }

  public static Object[] pack(short value, long longValue, int value2, int value3, long longValue2) {
    return new Object[]{value, longValue, value2, value3, longValue2};
  }

  public static Object[] pack(short value, int value2, int value3, long longValue) {
    return new Object[]{value, value2, value3, longValue};
  }

  public static Object[] pack(long longValue, long longValue2, long longValue3) {
    return new Object[]{longValue, longValue2, longValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, Object objValue5, Object objValue6) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, objValue5, objValue6};
  }

  public static Object[] pack(short value, Object objValue, Object objValue2, int value2, int value3, Object objValue3) {
    return new Object[]{value, objValue, objValue2, value2, value3, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, int value, Object objValue5, long longValue2) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, value, objValue5, longValue2};
  }

  public static Object[] pack(Object objValue, short value, int value2, boolean booleanValue, boolean booleanValue2, int value3) {
    return new Object[]{objValue, value, value2, booleanValue, booleanValue2, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue) {
    return new Object[]{objValue, objValue2, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, Object objValue3, long longValue) {
    return new Object[]{objValue, objValue2, booleanValue, objValue3, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, boolean booleanValue, long longValue, Object objValue3) {
    return new Object[]{objValue, objValue2, booleanValue, longValue, objValue3};
  }

  public static Object[] pack(short value, Object objValue, Object objValue2, Object objValue3, int value2, int value3, boolean booleanValue) {
    return new Object[]{value, objValue, objValue2, objValue3, value2, value3, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, boolean booleanValue, Object objValue3, Object objValue4) {
    return new Object[]{longValue, objValue, objValue2, booleanValue, objValue3, objValue4};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, boolean booleanValue2, long longValue, Object objValue3) {
    return new Object[]{objValue, booleanValue, objValue2, booleanValue2, longValue, objValue3};
  }

  public static Object[] pack(Object objValue, long longValue, boolean booleanValue, Object objValue2) {
    return new Object[]{objValue, longValue, booleanValue, objValue2};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2, short value, Object objValue3, int value2, int value3, boolean booleanValue2, Object objValue4) {
    return new Object[]{objValue, booleanValue, objValue2, value, objValue3, value2, value3, booleanValue2, objValue4};
  }

  public static Object[] pack(boolean booleanValue, boolean booleanValue2, Object objValue, long longValue) {
    return new Object[]{booleanValue, booleanValue2, objValue, longValue};
  }

  public static Object[] pack(long longValue, boolean booleanValue, boolean booleanValue2, boolean booleanValue3) {
    return new Object[]{longValue, booleanValue, booleanValue2, booleanValue3};
  }

  public static Object[] pack(long longValue, boolean booleanValue, Object objValue) {
    return new Object[]{longValue, booleanValue, objValue};
  }

  public static Object[] pack(boolean booleanValue, long longValue, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{booleanValue, longValue, objValue, objValue2, objValue3};
  }

  public static Object[] pack(boolean booleanValue, Object objValue, long longValue) {
    return new Object[]{booleanValue, objValue, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, long longValue, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, longValue, booleanValue};
  }

  /**
   * Nine slots. Slot 0 is a Short, slots 1, 4 and 6 are Integers, and the last slot is a Long.
   */
  public static Object[] pack(short value, int value2, Object objValue, Object objValue2, int value3, Object objValue3, int value4, Object objValue4, long longValue) {
    return new Object[]{value, value2, objValue, objValue2, value3, objValue3, value4, objValue4, longValue};
  }

  public static Object[] pack(Object objValue, boolean booleanValue, Object objValue2) {
    return new Object[]{objValue, booleanValue, objValue2};
  }

  /**
   * The widest overload, at eleven slots. Slot 3 is a Long, slot 5 a Boolean, and every other slot
   * is a reference stored unchanged.
   */
  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, boolean booleanValue, Object objValue5, Object objValue6, Object objValue7, Object objValue8, Object objValue9) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, booleanValue, objValue5, objValue6, objValue7, objValue8, objValue9};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, boolean booleanValue) {
    return new Object[]{objValue, value, value2, value3, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, boolean booleanValue) {
    return new Object[]{longValue, objValue, objValue2, booleanValue};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{value, value2, value3, objValue, objValue2, objValue3};
  }

  public static Object[] pack(Object objValue, short value, int value2, int value3, int value4) {
    return new Object[]{objValue, value, value2, value3, value4};
  }

  public static Object[] pack(long longValue, Object objValue, int value) {
    return new Object[]{longValue, objValue, value};
  }

  /**
   * pack(1, 2) binds here because this is the most specific match. If this overload were removed,
   * the same call would have to choose between pack(int, long) and pack(long, int), neither more
   * specific, and would no longer compile. Adding or removing overloads can therefore silently
   * change which signature a call uses, and with it the boxed types in the array.
   */
  public static Object[] pack(int value, int value2) {
    return new Object[]{value, value2};
  }

  public static Object[] pack(Object objValue, int value, int value2) {
    return new Object[]{objValue, value, value2};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5, Object objValue6) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, objValue5, objValue6};
  }

  public static Object[] pack(boolean booleanValue, Object objValue, long longValue, Object objValue2) {
    return new Object[]{booleanValue, objValue, longValue, objValue2};
  }

  public static Object[] pack(Object objValue, short value, Object objValue2, int value2, Object objValue3, Object objValue4, int value3) {
    return new Object[]{objValue, value, objValue2, value2, objValue3, objValue4, value3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, long longValue, Object objValue4, Object objValue5, Object objValue6, boolean booleanValue) {
    return new Object[]{objValue, objValue2, objValue3, longValue, objValue4, objValue5, objValue6, booleanValue};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, Object objValue3, Object objValue4, Object objValue5) {
    return new Object[]{longValue, objValue, objValue2, objValue3, objValue4, objValue5};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, long longValue, Object objValue5) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, longValue, objValue5};
  }

  public static Object[] pack(Object objValue, short value, Object objValue2, Object objValue3, int value2, Object objValue4, int value3, boolean booleanValue) {
    return new Object[]{objValue, value, objValue2, objValue3, value2, objValue4, value3, booleanValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, int value2, long longValue, boolean booleanValue, Object objValue3) {
    return new Object[]{objValue, objValue2, value, value2, longValue, booleanValue, objValue3};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, Object objValue4, int value, boolean booleanValue, Object objValue5) {
    return new Object[]{objValue, objValue2, objValue3, objValue4, value, booleanValue, objValue5};
  }

  public static Object[] pack(Object objValue, Object objValue2, long longValue, Object objValue3, Object objValue4, Object objValue5) {
    return new Object[]{objValue, objValue2, longValue, objValue3, objValue4, objValue5};
  }

  /**
   * The char is boxed to Character, not Integer. A receiver that checks slot classes will see, for
   * example, Character 'a' rather than Integer 97.
   */
  public static Object[] pack(Object objValue, char value, long longValue) {
    return new Object[]{objValue, value, longValue};
  }

  public static Object[] pack(Object objValue, Object objValue2, Object objValue3, short value, Object objValue4, int value2, int value3) {
    return new Object[]{objValue, objValue2, objValue3, value, objValue4, value2, value3};
  }

  public static Object[] pack(Object objValue, int value, long longValue, int value2) {
    return new Object[]{objValue, value, longValue, value2};
  }

  /**
   * Slot 3 is a Character. This overload differs from pack(short, int, int, int) only in the last
   * parameter type, so an int literal there binds to the int version.
   */
  public static Object[] pack(short value, int value2, int value3, char value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, int value2, int value3, int value4) {
    return new Object[]{objValue, objValue2, value, value2, value3, value4};
  }

  public static Object[] pack(Object objValue, int value, Object objValue2, int value2, int value3) {
    return new Object[]{objValue, value, objValue2, value2, value3};
  }

  public static Object[] pack(Object objValue, int value, long longValue) {
    return new Object[]{objValue, value, longValue};
  }

  /**
   * An int argument does not bind to the byte parameter, and no pack(Object, int) overload exists.
   * Callers must pass a byte-typed value such as (byte) 5, which is stored as a Byte.
   */
  public static Object[] pack(Object objValue, byte value) {
    return new Object[]{objValue, value};
  }

  /**
   * The last slot is a Byte, and as above it needs a byte-typed argument.
   */
  public static Object[] pack(Object objValue, int value, int value2, byte value3) {
    return new Object[]{objValue, value, value2, value3};
  }

  public static Object[] pack(Object objValue, long longValue, int value, int value2) {
    return new Object[]{objValue, longValue, value, value2};
  }

  public static Object[] pack(long longValue, Object objValue, int value, int value2) {
    return new Object[]{longValue, objValue, value, value2};
  }

  public static Object[] pack(int value, Object objValue, long longValue) {
    return new Object[]{value, objValue, longValue};
  }

  public static Object[] pack(long longValue, int value, Object objValue) {
    return new Object[]{longValue, value, objValue};
  }

  public static Object[] pack(int value, long longValue, Object objValue) {
    return new Object[]{value, longValue, objValue};
  }

  public static Object[] pack(short value, Object objValue, int value2, Object objValue2, Object objValue3, int value3) {
    return new Object[]{value, objValue, value2, objValue2, objValue3, value3};
  }

  public static Object[] pack(int value, Object objValue, Object objValue2) {
    return new Object[]{value, objValue, objValue2};
  }

  public static Object[] pack(short value, Object objValue, int value2, int value3, int value4) {
    return new Object[]{value, objValue, value2, value3, value4};
  }

  /**
   * Mirror of pack(int, long): the slot order follows the parameter order, so here slot 0 is the
   * Long and slot 1 the Integer.
   */
  public static Object[] pack(long longValue, int value) {
    return new Object[]{longValue, value};
  }

  public static Object[] pack(long longValue, int value, Object objValue, Object objValue2) {
    return new Object[]{longValue, value, objValue, objValue2};
  }

  public static Object[] pack(int value, long longValue, int value2, int value3, Object objValue) {
    return new Object[]{value, longValue, value2, value3, objValue};
  }

  public static Object[] pack(int value, Object objValue, Object objValue2, long longValue, Object objValue3, int value2, Object objValue4) {
    return new Object[]{value, objValue, objValue2, longValue, objValue3, value2, objValue4};
  }

  public static Object[] pack(long longValue, int value, Object objValue, Object objValue2, Object objValue3) {
    return new Object[]{longValue, value, objValue, objValue2, objValue3};
  }

  public static Object[] pack(int value, short value2, int value3, int value4, Object objValue, int value5) {
    return new Object[]{value, value2, value3, value4, objValue, value5};
  }

  public static Object[] pack(int value, int value2, Object objValue, Object objValue2, long longValue) {
    return new Object[]{value, value2, objValue, objValue2, longValue};
  }

  public static Object[] pack(int value, Object objValue, long longValue, Object objValue2) {
    return new Object[]{value, objValue, longValue, objValue2};
  }

  public static Object[] pack(int value, long longValue, Object objValue, int value2) {
    return new Object[]{value, longValue, objValue, value2};
  }

  public static Object[] pack(int value, int value2, int value3, long longValue, Object objValue) {
    return new Object[]{value, value2, value3, longValue, objValue};
  }

  public static Object[] pack(int value, short value2, Object objValue, int value3, int value4, Object objValue2) {
    return new Object[]{value, value2, objValue, value3, value4, objValue2};
  }

  public static Object[] pack(short value, int value2, int value3, Object objValue, int value4) {
    return new Object[]{value, value2, value3, objValue, value4};
  }

  public static Object[] pack(short value, int value2, int value3, int value4) {
    return new Object[]{value, value2, value3, value4};
  }

  public static Object[] pack(int value, long longValue, int value2, int value3) {
    return new Object[]{value, longValue, value2, value3};
  }

  public static Object[] pack(int value, int value2, int value3, Object objValue) {
    return new Object[]{value, value2, value3, objValue};
  }

  /**
   * Slot 1 is a Character. A call such as pack(5L, 'x') binds here, not to pack(long, int).
   */
  public static Object[] pack(long longValue, char value) {
    return new Object[]{longValue, value};
  }

  public static Object[] pack(short value, int value2, int value3, boolean booleanValue, int value4) {
    return new Object[]{value, value2, value3, booleanValue, value4};
  }

  public static Object[] pack(boolean booleanValue, int value, Object objValue, long longValue) {
    return new Object[]{booleanValue, value, objValue, longValue};
  }

  public static Object[] pack(int value, int value2, long longValue) {
    return new Object[]{value, value2, longValue};
  }

  public static Object[] pack(int value, Object objValue, int value2) {
    return new Object[]{value, objValue, value2};
  }

  public static Object[] pack(Object objValue, Object objValue2, int value, long longValue) {
    return new Object[]{objValue, objValue2, value, longValue};
  }

  public static Object[] pack(short value, int value2, Object objValue, int value3, int value4) {
    return new Object[]{value, value2, objValue, value3, value4};
  }

  public static Object[] pack(long longValue, Object objValue, Object objValue2, int value) {
    return new Object[]{longValue, objValue, objValue2, value};
  }

  /**
   * The last slot is a Byte. A call with an int in that position binds instead to pack(long,
   * Object, int), if the middle argument fits.
   */
  public static Object[] pack(long longValue, Object objValue, byte value) {
    return new Object[]{longValue, objValue, value};
  }

  /**
   * Seven slots mixing every boxed kind except Short and Character: Boolean, Integer, reference,
   * Integer, Long, Integer, Byte.
   */
  public static Object[] pack(boolean booleanValue, int value, Object objValue, int value2, long longValue, int value3, byte value4) {
    return new Object[]{booleanValue, value, objValue, value2, longValue, value3, value4};
  }

  public static Object[] pack(boolean booleanValue, int value, long longValue) {
    return new Object[]{booleanValue, value, longValue};
  }

  public static Object[] pack(Object objValue, int value, int value2, long longValue) {
    return new Object[]{objValue, value, value2, longValue};
  }
}
