package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.ide.coroutines.ClientState;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.dialog.SessionListener;
import com.intellij.net.session.RecordAccess;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import org.jetbrains.annotations.NotNull;

class TrialExpiryChecker extends RemoteProxyBase implements ExpiryAware {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  TrialExpiryChecker(@NotNull long $this, @NotNull ApplicationContext context, @NotNull ChangeEvent event, @NotNull ActionContext action) throws IllegalAccessException {
    // the arguments are checked before the superclass constructor runs
    super(requireArgument(context, 0), requireArgument(event, 1), requireArgument(action, 2), $this ^ 0x2252c4ccd89dL,
        (ConnectionOptions) ReflectionLookup.resolveField(-2484229599024165304L, $this).get(null));
    long resolveKey = $this ^ 0x1877dbb8125cL;
    int resolveHigh = (int) (resolveKey >>> 48);
    int resolveMiddle = (int) (resolveKey << 16 >>> 32);
    int resolveLow = (int) (resolveKey << 48 >>> 48);
    long applyKey = $this ^ 0x4a4e5813e3f0L;
    int applyHigh = (int) (applyKey >>> 48);
    int applyMiddle = (int) (applyKey << 16 >>> 32);
    int applyLow = (int) (applyKey << 48 >>> 48);
    try {
      short applySelector = (short) applyHigh;
      Object fieldValue = ReflectionLookup.resolveField(-2538232117770615318L, $this).get(null);
      Object[] resolveArgs = ReflectionLookup.pack((short) resolveHigh, event, action, resolveMiddle, resolveLow);
      Method method = ReflectionLookup.resolveMethod(-2607675343211390973L, $this);
      Object result;
      try {
        result = method.invoke(null, resolveArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      Object[] applyArgs = ReflectionLookup.pack(applySelector, fieldValue, applyMiddle, result, applyLow);
      Method method2 = ReflectionLookup.resolveMethod(-2465222290811308528L, $this);
      try {
        method2.invoke(this, applyArgs);
        return;
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static <T> T requireArgument(T value, int msgRandom) {
    if (value == null) {
      $failWithMessage(msgRandom);
    }
    return value;
  }

  private static LinkResult resolveExpiryState(@NotNull short keyHigh, @NotNull ChangeEvent event, @NotNull ActionContext action, int keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long listenerKey = key ^ 0x76913d8a843aL;
      int listenerHigh = (int) (listenerKey >>> 48);
      int listenerMiddle = (int) (listenerKey << 16 >>> 32);
      int listenerLow = (int) (listenerKey << 48 >>> 48);
      long clientKey = key ^ 0x3d3bf53c2d54L;
      int clientHigh = (int) (clientKey >>> 48);
      int clientMiddle = (int) (clientKey << 16 >>> 32);
      int clientLow = (int) (clientKey << 48 >>> 48);
      long validKey = key ^ 0x69a438cf5f2fL;
      int validHigh = (int) (validKey >>> 48);
      int validMiddle = (int) (validKey << 16 >>> 32);
      int validLow = (int) (validKey << 48 >>> 48);
      long recordKey = key ^ 0x6a7a789e8e19L;
      int recordHigh = (int) (recordKey >>> 48);
      int recordMiddle = (int) (recordKey << 16 >>> 32);
      int recordLow = (int) (recordKey << 48 >>> 48);
      long expiredKey = key ^ 0x51b1f9574848L;
      long dateKey = key ^ 0x31b76bbe109cL;
      long startKey = key ^ 0x474d7d7343feL;
      int guard = ComputeHolder.computeCode();
      if (event == null) {
        Object[] reportArgs = ReflectionLookup.pack(3);
        Method method = ReflectionLookup.resolveMethod(-3921575148787739077L, key);
        try {
          method.invoke(null, reportArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }
      if (keyMiddle > 0 && guard != 0 && action == null) {
        Object[] reportArgs = ReflectionLookup.pack(4);
        Method method = ReflectionLookup.resolveMethod(-3921575148787739077L, key);
        try {
          method.invoke(null, reportArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }
      int clientSelector = guard;
      if (keyLow > 0) {
        if (guard != 0) {
          Object[] listenerArgs = ReflectionLookup.pack((short) listenerHigh, listenerMiddle, listenerLow);
          Method method = ReflectionLookup.resolveMethod(-3518494489649713739L, key);
          SessionListener sessionListener;
          try {
            sessionListener = (SessionListener) method.invoke(action, listenerArgs);
          } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          if (sessionListener == (SessionListener) ReflectionLookup.resolveField(-3737838720695058199L, key).get(null)) {
            return new ClosingResult();
          }
        }
        clientSelector = (short) clientHigh;
      }
      Object[] clientArgs = ReflectionLookup.pack((short) clientSelector, clientMiddle, event, clientLow);
      Method clientMethod = ReflectionLookup.resolveMethod(-3477016287890959875L, key);
      ClientState clientState;
      try {
        clientState = (ClientState) clientMethod.invoke(action, clientArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      int recordSelector = guard;
      if (keyHigh >= 0) {
        if (guard != 0) {
          if (clientState == null) {
            return new PendingResult();
          }
          Object[] validArgs = ReflectionLookup.pack((short) validHigh, validMiddle, validLow);
          Method validMethod = ReflectionLookup.resolveMethod(-3737856849854590161L, key);
          boolean valid;
          try {
            valid = (Boolean) validMethod.invoke(clientState, validArgs);
          } catch (InvocationTargetException invocationTargetException) {
            throw invocationTargetException.getTargetException();
          }
          if (!valid) {
            return new PendingResult();
          }
        }
        recordSelector = (short) recordHigh;
      }
      Object[] recordArgs = ReflectionLookup.pack((short) recordSelector, recordMiddle, recordLow);
      Method recordMethod = ReflectionLookup.resolveMethod(-3684097336655054353L, key);
      RecordAccess recordAccess;
      try {
        recordAccess = (RecordAccess) recordMethod.invoke(clientState, recordArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      if (guard != 0) {
        if (keyHigh >= 0 && recordAccess == null) {
          return new ClosingResult();
        }
        Object[] expiredArgs = ReflectionLookup.pack(expiredKey);
        Method expiredMethod = ReflectionLookup.resolveMethod(-3684373007707028801L, key);
        boolean expired;
        try {
          expired = (Boolean) expiredMethod.invoke(recordAccess, expiredArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
        if (expired) {
          return new ClosingResult();
        }
      }
      Object[] dateArgs = ReflectionLookup.pack(dateKey);
      Method dateMethod = ReflectionLookup.resolveMethod(-3483408224259706284L, key);
      Object dateValue;
      try {
        dateValue = dateMethod.invoke(recordAccess, dateArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      Date date = (Date) dateValue;
      Object instantValue = date;
      if (keyMiddle >= 0) {
        if (guard != 0 && date == null) {
          return new ClosingResult();
        }
        Object[] toInstantArgs = ReflectionLookup.packEmpty();
        Method toInstantMethod = ReflectionLookup.resolveMethod(-3547179935886514441L, key);
        try {
          instantValue = toInstantMethod.invoke(date, toInstantArgs);
        } catch (InvocationTargetException invocationTargetException) {
          throw invocationTargetException.getTargetException();
        }
      }
      Instant instant = (Instant) instantValue;
      // the period ends one day after the recorded date
      Instant expiry = instant.plus(1L, ChronoUnit.DAYS);
      Instant now = Instant.now();
      int remainingDays = now.isAfter(expiry) ? 1 : 0;
      if (guard != 0) {
        if (remainingDays != 0) {
          return new ClosingResult();
        }
        remainingDays = (int) ChronoUnit.DAYS.between(now, expiry);
      }
      ChronoUnit unit = ChronoUnit.DAYS;
      Object[] startArgs = ReflectionLookup.pack(startKey);
      Method startMethod = ReflectionLookup.resolveMethod(-3746860232469145718L, key);
      Object startValue;
      try {
        startValue = startMethod.invoke(recordAccess, startArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      Object[] startInstantArgs = ReflectionLookup.packEmpty();
      Method startInstantMethod = ReflectionLookup.resolveMethod(-3547179935886514441L, key);
      Instant start;
      try {
        start = (Instant) startInstantMethod.invoke(startValue, startInstantArgs);
      } catch (InvocationTargetException invocationTargetException) {
        throw invocationTargetException.getTargetException();
      }
      int days = Math.min(Math.max((int) unit.between(start, expiry), 0), remainingDays + 1);
      return new ErrorResult(days);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Always throws the IllegalArgumentException reported for a null argument.
  private static void $failWithMessage(int msgRandom) {
    long seed = 119625417226645L;
    int state = ComputeHolder.getState();
    String format = $decodeString(-1988069760 - 18770, -1988069760 - 7254, (int) seed);
    Object[] formatArgs = new Object[3];
    if (state == 0) {
      switch (msgRandom) {
        case 1:
        case 3:
          formatArgs[0] = $decodeString(-1988069760 - 18772, -1988069760 - 25748, (int) seed);
          break;
        case 2:
        case 4:
          formatArgs[0] = $decodeString(-1988069760 - 18771, -1988069760 - 2778, (int) seed);
          break;
        default:
          formatArgs[0] = $decodeString(-1988069760 - 18769, 1988069760 + 17566, (int) seed);
          break;
      }
    }
    formatArgs[1] = $decodeString(-1988069760 - 18774, 1988069760 + 27973, (int) seed);
    if (state == 0) {
      switch (msgRandom) {
        case 3:
        case 4:
          formatArgs[2] = $decodeString(-1988069760 - 18776, -1988069760 - 25552, (int) seed);
          break;
        default:
          formatArgs[2] = $decodeString(-1988069760 - 18773, -1988069760 - -1954, (int) seed);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, formatArgs));
  }

  private static String $decodeString(int base, int index, int state) {
    int slot = (base ^ state ^ 0xFFFFD4BB) & 0xFFFF;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xFF) {
        case 0:
          offset = 151;
          break;
        case 1:
          offset = 0;
          break;
        case 2:
          offset = 114;
          break;
        case 3:
          offset = 195;
          break;
        case 4:
          offset = 61;
          break;
        case 5:
          offset = 19;
          break;
        case 6:
          offset = 75;
          break;
        case 7:
          offset = 242;
          break;
        case 8:
          offset = 85;
          break;
        case 9:
          offset = 49;
          break;
        case 10:
          offset = 253;
          break;
        case 11:
          offset = 14;
          break;
        case 12:
          offset = 119;
          break;
        case 13:
          offset = 87;
          break;
        case 14:
          offset = 198;
          break;
        case 15:
          offset = 158;
          break;
        case 16:
          offset = 3;
          break;
        case 17:
          offset = 5;
          break;
        case 18:
          offset = 165;
          break;
        case 19:
          offset = 46;
          break;
        case 20:
          offset = 229;
          break;
        case 21:
          offset = 184;
          break;
        case 22:
          offset = 29;
          break;
        case 23:
          offset = 196;
          break;
        case 24:
          offset = 34;
          break;
        case 25:
          offset = 69;
          break;
        case 26:
          offset = 226;
          break;
        case 27:
          offset = 38;
          break;
        case 28:
          offset = 70;
          break;
        case 29:
          offset = 43;
          break;
        case 30:
          offset = 219;
          break;
        case 31:
          offset = 65;
          break;
        case 32:
          offset = 47;
          break;
        case 33:
          offset = 181;
          break;
        case 34:
          offset = 191;
          break;
        case 35:
          offset = 62;
          break;
        case 36:
          offset = 107;
          break;
        case 37:
          offset = 126;
          break;
        case 38:
          offset = 170;
          break;
        case 39:
          offset = 174;
          break;
        case 40:
          offset = 207;
          break;
        case 41:
          offset = 153;
          break;
        case 42:
          offset = 137;
          break;
        case 43:
          offset = 187;
          break;
        case 44:
          offset = 204;
          break;
        case 45:
          offset = 188;
          break;
        case 46:
          offset = 164;
          break;
        case 47:
          offset = 73;
          break;
        case 48:
          offset = 199;
          break;
        case 49:
          offset = 63;
          break;
        case 50:
          offset = 118;
          break;
        case 51:
          offset = 71;
          break;
        case 52:
          offset = 111;
          break;
        case 53:
          offset = 37;
          break;
        case 54:
          offset = 129;
          break;
        case 55:
          offset = 235;
          break;
        case 56:
          offset = 228;
          break;
        case 57:
          offset = 48;
          break;
        case 58:
          offset = 163;
          break;
        case 59:
          offset = 160;
          break;
        case 60:
          offset = 247;
          break;
        case 61:
          offset = 211;
          break;
        case 62:
          offset = 82;
          break;
        case 63:
          offset = 31;
          break;
        case 64:
          offset = 138;
          break;
        case 65:
          offset = 93;
          break;
        case 66:
          offset = 227;
          break;
        case 67:
          offset = 96;
          break;
        case 68:
          offset = 224;
          break;
        case 69:
          offset = 79;
          break;
        case 70:
          offset = 58;
          break;
        case 71:
          offset = 222;
          break;
        case 72:
          offset = 86;
          break;
        case 73:
          offset = 173;
          break;
        case 74:
          offset = 182;
          break;
        case 75:
          offset = 142;
          break;
        case 76:
          offset = 143;
          break;
        case 77:
          offset = 83;
          break;
        case 78:
          offset = 166;
          break;
        case 79:
          offset = 104;
          break;
        case 80:
          offset = 124;
          break;
        case 81:
          offset = 202;
          break;
        case 82:
          offset = 121;
          break;
        case 83:
          offset = 91;
          break;
        case 84:
          offset = 77;
          break;
        case 85:
          offset = 78;
          break;
        case 86:
          offset = 209;
          break;
        case 87:
          offset = 55;
          break;
        case 88:
          offset = 150;
          break;
        case 89:
          offset = 203;
          break;
        case 90:
          offset = 132;
          break;
        case 91:
          offset = 36;
          break;
        case 92:
          offset = 42;
          break;
        case 93:
          offset = 51;
          break;
        case 94:
          offset = 110;
          break;
        case 95:
          offset = 206;
          break;
        case 96:
          offset = 171;
          break;
        case 97:
          offset = 27;
          break;
        case 98:
          offset = 221;
          break;
        case 99:
          offset = 60;
          break;
        case 100:
          offset = 134;
          break;
        case 101:
          offset = 231;
          break;
        case 102:
          offset = 97;
          break;
        case 103:
          offset = 101;
          break;
        case 104:
          offset = 232;
          break;
        case 105:
          offset = 80;
          break;
        case 106:
          offset = 20;
          break;
        case 107:
          offset = 35;
          break;
        case 108:
          offset = 41;
          break;
        case 109:
          offset = 159;
          break;
        case 110:
          offset = 217;
          break;
        case 111:
          offset = 162;
          break;
        case 112:
          offset = 245;
          break;
        case 113:
          offset = 192;
          break;
        case 114:
          offset = 117;
          break;
        case 115:
          offset = 56;
          break;
        case 116:
          offset = 238;
          break;
        case 117:
          offset = 167;
          break;
        case 118:
          offset = 147;
          break;
        case 119:
          offset = 218;
          break;
        case 120:
          offset = 178;
          break;
        case 121:
          offset = 2;
          break;
        case 122:
          offset = 44;
          break;
        case 123:
          offset = 123;
          break;
        case 124:
          offset = 146;
          break;
        case 125:
          offset = 8;
          break;
        case 126:
          offset = 144;
          break;
        case 127:
          offset = 25;
          break;
        case 128:
          offset = 23;
          break;
        case 129:
          offset = 64;
          break;
        case 130:
          offset = 81;
          break;
        case 131:
          offset = 16;
          break;
        case 132:
          offset = 230;
          break;
        case 133:
          offset = 127;
          break;
        case 134:
          offset = 215;
          break;
        case 135:
          offset = 15;
          break;
        case 136:
          offset = 98;
          break;
        case 137:
          offset = 53;
          break;
        case 138:
          offset = 67;
          break;
        case 139:
          offset = 251;
          break;
        case 140:
          offset = 216;
          break;
        case 141:
          offset = 236;
          break;
        case 142:
          offset = 240;
          break;
        case 143:
          offset = 11;
          break;
        case 144:
          offset = 103;
          break;
        case 145:
          offset = 183;
          break;
        case 146:
          offset = 7;
          break;
        case 147:
          offset = 106;
          break;
        case 148:
          offset = 136;
          break;
        case 149:
          offset = 88;
          break;
        case 150:
          offset = 52;
          break;
        case 151:
          offset = 90;
          break;
        case 152:
          offset = 223;
          break;
        case 153:
          offset = 122;
          break;
        case 154:
          offset = 125;
          break;
        case 155:
          offset = 50;
          break;
        case 156:
          offset = 141;
          break;
        case 157:
          offset = 18;
          break;
        case 158:
          offset = 194;
          break;
        case 159:
          offset = 45;
          break;
        case 160:
          offset = 33;
          break;
        case 161:
          offset = 102;
          break;
        case 162:
          offset = 68;
          break;
        case 163:
          offset = 94;
          break;
        case 164:
          offset = 157;
          break;
        case 165:
          offset = 179;
          break;
        case 166:
          offset = 133;
          break;
        case 167:
          offset = 140;
          break;
        case 168:
          offset = 6;
          break;
        case 169:
          offset = 40;
          break;
        case 170:
          offset = 241;
          break;
        case 171:
          offset = 32;
          break;
        case 172:
          offset = 57;
          break;
        case 173:
          offset = 66;
          break;
        case 174:
          offset = 131;
          break;
        case 175:
          offset = 99;
          break;
        case 176:
          offset = 161;
          break;
        case 177:
          offset = 13;
          break;
        case 178:
          offset = 200;
          break;
        case 179:
          offset = 243;
          break;
        case 180:
          offset = 10;
          break;
        case 181:
          offset = 248;
          break;
        case 182:
          offset = 205;
          break;
        case 183:
          offset = 213;
          break;
        case 184:
          offset = 177;
          break;
        case 185:
          offset = 186;
          break;
        case 186:
          offset = 190;
          break;
        case 187:
          offset = 149;
          break;
        case 188:
          offset = 1;
          break;
        case 189:
          offset = 246;
          break;
        case 190:
          offset = 54;
          break;
        case 191:
          offset = 112;
          break;
        case 192:
          offset = 4;
          break;
        case 193:
          offset = 120;
          break;
        case 194:
          offset = 145;
          break;
        case 195:
          offset = 24;
          break;
        case 196:
          offset = 116;
          break;
        case 197:
          offset = 176;
          break;
        case 198:
          offset = 89;
          break;
        case 199:
          offset = 95;
          break;
        case 200:
          offset = 22;
          break;
        case 201:
          offset = 128;
          break;
        case 202:
          offset = 210;
          break;
        case 203:
          offset = 74;
          break;
        case 204:
          offset = 130;
          break;
        case 205:
          offset = 233;
          break;
        case 206:
          offset = 172;
          break;
        case 207:
          offset = 234;
          break;
        case 208:
          offset = 189;
          break;
        case 209:
          offset = 193;
          break;
        case 210:
          offset = 252;
          break;
        case 211:
          offset = 84;
          break;
        case 212:
          offset = 115;
          break;
        case 213:
          offset = 237;
          break;
        case 214:
          offset = 212;
          break;
        case 215:
          offset = 72;
          break;
        case 216:
          offset = 100;
          break;
        case 217:
          offset = 175;
          break;
        case 218:
          offset = 185;
          break;
        case 219:
          offset = 152;
          break;
        case 220:
          offset = 28;
          break;
        case 221:
          offset = 254;
          break;
        case 222:
          offset = 139;
          break;
        case 223:
          offset = 30;
          break;
        case 224:
          offset = 26;
          break;
        case 225:
          offset = 180;
          break;
        case 226:
          offset = 239;
          break;
        case 227:
          offset = 12;
          break;
        case 228:
          offset = 220;
          break;
        case 229:
          offset = 255;
          break;
        case 230:
          offset = 155;
          break;
        case 231:
          offset = 109;
          break;
        case 232:
          offset = 113;
          break;
        case 233:
          offset = 201;
          break;
        case 234:
          offset = 168;
          break;
        case 235:
          offset = 169;
          break;
        case 236:
          offset = 197;
          break;
        case 237:
          offset = 135;
          break;
        case 238:
          offset = 21;
          break;
        case 239:
          offset = 39;
          break;
        case 240:
          offset = 59;
          break;
        case 241:
          offset = 225;
          break;
        case 242:
          offset = 250;
          break;
        case 243:
          offset = 244;
          break;
        case 244:
          offset = 156;
          break;
        case 245:
          offset = 249;
          break;
        case 246:
          offset = 17;
          break;
        case 247:
          offset = 9;
          break;
        case 248:
          offset = 208;
          break;
        case 249:
          offset = 76;
          break;
        case 250:
          offset = 92;
          break;
        case 251:
          offset = 108;
          break;
        case 252:
          offset = 148;
          break;
        case 253:
          offset = 154;
          break;
        case 254:
          offset = 105;
          break;
        default:
          offset = 214;
          break;
      }
      int mixed = index ^ state;
      int evenKey = (mixed & 0xFF) - offset;
      if (evenKey < 0)
        evenKey += 256;
      int oddKey = ((mixed & 0xFFFF) >>> 8) - offset;
      if (oddKey < 0)
        oddKey += 256;
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the length-prefixed chunks of both blobs into the table read by $decodeString.
  static {
    String[] unpacked = new String[7];
    int count = 0;
    String blob = "";
    int blobLength = ""
        .length();
    char chunkLength = '>';
    int pos = -1;
    int key = 88;
    boolean secondBlob = false;
    while (true) {
      pos++;
      String chunk = blob.substring(pos, pos + chunkLength);
      char[] chars = chunk.toCharArray();
      int charIndex = 0;
      do {
        int mask;
        switch (charIndex % 7) {
          case 0:
            mask = 31;
            break;
          case 1:
            mask = 21;
            break;
          case 2:
            mask = 33;
            break;
          case 3:
            mask = 23;
            break;
          case 4:
            mask = 16;
            break;
          case 5:
            mask = 50;
            break;
          default:
            mask = 55;
            break;
        }
        chars[charIndex] = (char) (chars[charIndex] ^ (key ^ mask));
        charIndex++;
      } while (charIndex < chars.length);
      unpacked[count++] = new String(chars).intern();
      if ((pos += chunkLength) < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = ""
          .length();
      chunkLength = '\u0006';
      pos = -1;
      key = 19;
      secondBlob = true;
    }
    encodedStrings = unpacked;
    decodedStrings = new String[7];
  }
}
