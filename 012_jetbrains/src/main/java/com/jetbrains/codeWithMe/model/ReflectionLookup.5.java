package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionLookup {

  private static final Object[] cachedValues;

  private static final String[] lookupNames;

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  private static Class resolveClass(long code, long placeholderId) {
    int index = resolveIndex(code, placeholderId);
    Object val = cachedValues[index];
    Class cls;
    try {
      if (val instanceof String) {
        cls = Class.forName(lookupNames[index]);
        cachedValues[index] = cls;
        return cls;
      }
    }
    catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
    cls = (Class) val;
    return cls;
  }

  private static Field findDeclaredField(Class cls, String fieldName, Class type) {
    Field[] fields = cls.getDeclaredFields();
    for (Field f: fields) {
      if (f.getName().equals(fieldName)) {
        if (f.getType() == type) {
          return f;
        }
      }
    }
    return null;
  }

  private static Field findFieldInHierarchy(Class cls, String fieldName, Class type) {
    Field f = findDeclaredField(cls, fieldName, type);
    if (f != null) return f;
    Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class interfaceCls: interfaces) {
        f = findFieldInHierarchy(interfaceCls, fieldName, type);
        if (f != null) return f;
      }
    }
    return null;
  }

  // The descriptor holds the owner class code, the field name and the type class code,
  // separated by '\b'; class codes are written in base 36.
  public static Field resolveField(long code, long placeholderId) {
    int index = resolveIndex(code, placeholderId);
    Object val = cachedValues[index];
    if (val instanceof String) {
      String desc = lookupNames[index];
      int idx1 = desc.indexOf('\u0008');
      String clsName = desc.substring(0, idx1);
      Class cls = resolveClass(Long.parseLong(clsName, 36), 0);
      int idx2 = desc.indexOf('\u0008', idx1 + 1);
      String fieldName = desc.substring(idx1 + 1, idx2);
      String typeClsName = desc.substring(idx2 + 1);
      Class type = resolveClass(Long.parseLong(typeClsName, 36), 0);
      Class current = cls;
      while (true) {
        Field f = findDeclaredField(current, fieldName, type);
        if (f != null) {
          cachedValues[index] = f;
          return f;
        }
        Class[] interfaces = current.getInterfaces();
        if (interfaces != null) {
          for (Class interfaceCls: interfaces) {
            f = findFieldInHierarchy(interfaceCls, fieldName, type);
            if (f != null) {
              cachedValues[index] = f;
              return f;
            }
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(124005380743668L, 0);
        }
      }
      StringBuffer buf = new StringBuffer();
      buf.append("NoSuchFieldException in ").append(cls.getName()).append(' ').append(type.getName()).
      append(' ').append(fieldName);
      throw new RuntimeException(buf.toString());
    }
    return (Field) val;
  }

  private static Method findDeclaredMethod(Class cls, String methodName, Class retType, int nParams, Class[] params) {
    Method[] methods = cls.getDeclaredMethods();
    for (Method m: methods) {
      if (m.getName().equals(methodName)) {
        if (m.getReturnType() == retType) {
          Class[] params2 = m.getParameterTypes();
          if (params2.length == nParams) {
            int i = 0;
            for (; i < nParams; i++) {
              if (params2[i] != params[i]) {
                break;
              }
            }
            if (i >= nParams) {
              return m;
            }
          }
        }
      }
    }
    return null;
  }

  private static Method findMethodInHierarchy(Class cls, String methodName, Class retType, int nParams, Class[] params) {
    Method m = findDeclaredMethod(cls, methodName, retType, nParams, params);
    if (m != null) return m;
    Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class c: interfaces) {
        m = findMethodInHierarchy(c, methodName, retType, nParams, params);
        if (m != null) return m;
      }
    }
    return null;
  }

  // The descriptor holds the owner class code, the method name, the parameter type codes
  // and lastly the return type code, each followed by '\b'; class codes are written in base 36.
  public static Method resolveMethod(long code, long placeholderId) {
    int index = resolveIndex(code, placeholderId);
    Object val = cachedValues[index];
    if (val instanceof String) {
      String desc = lookupNames[index];
      int idx1 = desc.indexOf('\u0008');
      String clsName = desc.substring(0, idx1);
      Class cls = resolveClass(Long.parseLong(clsName, 36), 0);
      int idx2 = desc.indexOf('\u0008', idx1 + 1);
      String methodName = desc.substring(idx1 + 1, idx2);
      int idx3 = idx2;
      int nTypes = -1;
      do {
        nTypes++;
        idx3++;
      } while ((idx3 = desc.indexOf('\u0008', idx3)) > -1);
      Class[] params = new Class[nTypes - 1];
      Class retType = null;
      int idx = idx2 + 1;
      for (int i = 0; i < nTypes; i++) {
        int idx4 = desc.indexOf('\u0008', idx);
        String typeClsName = desc.substring(idx, idx4);
        Class type = resolveClass(Long.parseLong(typeClsName, 36), 0);
        if (i < nTypes - 1) {
          params[i] = type;
        }
        else {
          retType = type;
        }
        idx = idx4 + 1;
      }
      Class current = cls;
      while (true) {
        Method m = findDeclaredMethod(current, methodName, retType, nTypes - 1, params);
        if (m != null) {
          cachedValues[index] = m;
          return m;
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          resolveClass(124005380743668L, 0);
          break;
        }
      }
      Class current2 = cls;
      while (true) {
        Class[] interfaces = current2.getInterfaces();
        if (interfaces != null) {
          for (Class interfaceCls: interfaces) {
            Method m = findMethodInHierarchy(interfaceCls, methodName, retType, nTypes - 1, params);
            if (m != null) {
              cachedValues[index] = m;
              return m;
            }
          }
        }
        if (current2.getName().equals("java.lang.Object")) {
          break;
        }
        current2 = current2.getSuperclass();
        if (current2 == null) {
          current2 = resolveClass(124005380743668L, 0);
        }
      }
      StringBuffer buf = new StringBuffer();
      buf.append("NoSuchMethodException in ").append(cls.getName()).append(' ').
      append(retType.getName()).append(' ').append(methodName).append('(');
      for (int i = 0; i < nTypes - 1; i++) {
        buf.append(params[i].getName());
        if (i + 1 < nTypes - 1) {
          buf.append(", ");
        }
      }
      buf.append(')');
      throw new RuntimeException(buf.toString());
    }
    return (Method) val;
  }

  public static Object[] pack(Object arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(long arg0, Object arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(long arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] packEmpty() {
    return new Object[] {};
  }

  public static Object[] pack(Object arg0, Object arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(int arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(boolean arg0) {
    return new Object[] { arg0 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3, Object arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, int arg3, int arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(long arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, Object arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, Object arg3, int arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, Object arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(boolean arg0, long arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, boolean arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, int arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, int arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, int arg2, boolean arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, boolean arg1, long arg2, boolean arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, long arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, boolean arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(long arg0, boolean arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, boolean arg3, int arg4, boolean arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(short arg0, int arg1, boolean arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, boolean arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(short arg0, Object arg1, Object arg2, Object arg3, Object arg4, int arg5, Object arg6, int arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(boolean arg0, long arg1, Object arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, int arg1, Object arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, boolean arg1, boolean arg2, long arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, long arg1, boolean arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(Object arg0, int arg1, Object arg2, long arg3, long arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, long arg7, boolean arg8) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, int arg3, Object arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6, Object arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, boolean arg3, Object arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, long arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, Object arg3, int arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, long arg1, int arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, long arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, int arg5, long arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, int arg2, Object arg3, long arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, long arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, long arg5, Object arg6) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6 };
  }

  public static Object[] pack(boolean arg0, boolean arg1, boolean arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, Object arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(long arg0, Object arg1, boolean arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(Object arg0, boolean arg1, short arg2, int arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, short arg1, Object arg2, Object arg3, int arg4, int arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(Object arg0, Object arg1, long arg2, Object arg3, Object arg4, long arg5) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5 };
  }

  public static Object[] pack(long arg0, Object arg1, Object arg2, long arg3, long arg4, Object arg5, Object arg6, Object arg7) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 };
  }

  public static Object[] pack(Object arg0, long arg1, Object arg2, Object arg3, int arg4, long arg5, Object arg6, Object arg7, Object arg8) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8 };
  }

  public static Object[] pack(Object arg0, int arg1) {
    return new Object[] { arg0, arg1 };
  }

  public static Object[] pack(Object arg0, long arg1, long arg2, Object arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }

  public static Object[] pack(short arg0, Object arg1, int arg2, boolean arg3, int arg4) {
    return new Object[] { arg0, arg1, arg2, arg3, arg4 };
  }

  public static Object[] pack(Object arg0, long arg1, long arg2) {
    return new Object[] { arg0, arg1, arg2 };
  }

  public static Object[] pack(boolean arg0, short arg1, int arg2, int arg3) {
    return new Object[] { arg0, arg1, arg2, arg3 };
  }
}
