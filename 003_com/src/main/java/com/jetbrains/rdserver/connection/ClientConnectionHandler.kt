/*
 * Decides how one client connection ends when the client may have opened several wires. Each call
 * to requestConnection registers a wire, and the first call hands a shared state future to the
 * host. When that state arrives, the init chain picks one wire and completes resultFuture once.
 * Every caller's returned future maps that single result to an answer for its own wire. When the
 * result is set, the lifetime ends, or it follows the chosen wire's status, and ending it removes
 * the handler from the host.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.J.V
import com.intellij.platform.split.connection.J.a
import com.intellij.platform.split.connection.J.q
import com.intellij.platform.split.connection.J.u
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.autosave.ActionRunner
import com.jetbrains.rdserver.autosave.ConnectionContext
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the wires of one incoming client connection and answers each of them once the connection state is known.
 */
internal class ClientConnectionHandler(
  val host: ActionRunner,
  val context: ConnectionContext,
  private val guest: Boolean,
) {
  /**
   * Terminating this removes the handler from the host through onTermination; the result handler
   * terminates it right away or when the chosen wire's status leaves q.v and u.v.
   */
  private val lifetime: LifetimeDefinition = LifetimeDefinition()
  val name: String = context.name
  val address: String = context.address
  /**
   * Handed to host.askForConfirmationIfNeeded; nothing in this class completes it, so the outcome
   * waits on the host.
   */
  private val stateFuture: CompletableFuture<ConnectionState> = CompletableFuture()
  /**
   * Completed at most once with the chosen wire, or null for a decline or limit, plus the state;
   * every future returned by requestConnection derives from it.
   */
  private val resultFuture: CompletableFuture<Pair<a?, ConnectionState>> = CompletableFuture()
  /**
   * Every registered wire in arrival order; the first entry is the fallback when no wire needs
   * confirmation.
   */
  private val wires: ArrayList<a> = ArrayList()
  private val confirmationStarted = AtomicBoolean()
  /**
   * The first wire that needs confirmation; once set, later wires never replace it.
   */
  private var activeWire: a? = null

  init {
    // Declines and the guest limit apply to all wires, so they complete with no wire. Other states
    // wait two seconds if no wire needing confirmation has arrived, giving one time to register;
    // whichever of that delay or requestConnection runs first decides.
    stateFuture.thenAccept { state ->
      when (state) {
        ConnectionState.USER_DECLINED, ConnectionState.GUEST_LIMIT_REACHED -> resultFuture.complete(null to state)
        else -> if (activeWire == null) {
          // no active wire yet, so complete after a short delay
          delayFuture(Duration.ofSeconds(2)).thenAccept { completeWithState(state!!) }
        } else {
          completeWithState(state!!)
        }
      }
    }
    // Runs once on termination and unregisters this handler from the host.
    lifetime.onTermination {
      val key = 24037709021024L
      if (LOG.isDebugEnabled) {
        LOG.debug(decrypt(-1222883100 + -(-6854).toChar().code, -1223014170 - -(-7787).toChar().code, key.toInt()) + name
          + decrypt(-1222883100 + -(-6855).toChar().code, -1223014170 - -(-12933).toChar().code, key.toInt()))
      }
      host.removeHandler(this)
    }
    // When a wire was chosen and its J() is not null, the lifetime stays alive while the value is
    // q.v or u.v and ends on any other; otherwise it ends at once.
    resultFuture.handle { result, _ ->
      val (wire, _) = result
      wire?.J()?.advise(lifetime.lifetime) {
        if (it != q.v && it != u.v) {
          lifetime.terminate()
        }
      } ?: lifetime.terminate()
    }
    // Gives ConnectionState four empty timestamp slots each time a handler is built with
    // timestamps enabled.
    if (ActionTimestamp.isEnabled()) {
      ConnectionState.setTimestamps(arrayOfNulls<ActionTimestamp<*>>(4))
    }
  }

  /**
   * Ends the lifetime, which unregisters the handler and drops the wire subscription made in init.
   */
  fun terminate() {
    lifetime.terminate()
  }

  /**
   * Uses the active wire, or the first registered one when no wire requires confirmation.
   */
  private fun completeWithState(state: ConnectionState) {
    val key = 96846791129797L
    // Both the delayed path in init and requestConnection can reach here, so the first caller
    // fixes the result and later ones return.
    if (resultFuture.isDone) {
      return
    }
    // For example, with no wire needing confirmation and wires [w1, w2], w1 is chosen.
    val wire: a = activeWire ?: wires.first()
    if (LOG.isDebugEnabled) {
      LOG.debug(decrypt(-426370710 + -(-3225).toChar().code, -426370710 + -(-18181).toChar().code, key.toInt()) + wire.J()
        + decrypt(-426370710 + -(-3224).toChar().code, 426370710 + (-14398).toChar().code, key.toInt()) + name)
    }
    resultFuture.complete(wire to state)
  }

  private fun requestConfirmation(
    connectionContext: ConnectionContext,
    wire: a,
  ) {
    // Only the first call per handler reaches the host, even when requests race.
    if (!confirmationStarted.compareAndSet(false, true)) {
      return
    }
    host.askForConfirmationIfNeeded(name, connectionContext, wire, stateFuture)
  }

  /**
   * False when either J() in the chain is null; otherwise p() decides.
   */
  private fun isConfirmationRequired(wire: a): Boolean {
    val properties = wire.J() ?: return false
    val confirmation = properties.J() ?: return false
    return confirmation.p()
  }

  fun requestConnection(
    wire: a,
    connectionContext: ConnectionContext,
  ): CompletableFuture<V> {
    val key = 117983007973233L
    // Only the first wire needing confirmation becomes active; any wire after it is only added to
    // the list.
    if (isConfirmationRequired(wire) && activeWire == null) {
      if (LOG.isDebugEnabled) {
        LOG.debug(decrypt(256372920 - 27909, 256372920 + 1540, key.toInt()) + wire.J()
          + decrypt(256372920 - 27910, 256372920 - 12505, key.toInt()))
      }
      activeWire = wire
      // If the state arrived before this wire, complete now rather than wait; if a result already
      // exists, completeWithState leaves it unchanged.
      if (stateFuture.isDone) {
        if (LOG.isDebugEnabled) {
          LOG.debug(decrypt(256372920 - 27899, -256372920 - -22066, key.toInt()) + stateFuture.get())
        }
        completeWithState(stateFuture.get())
      }
    }
    synchronized(wires) {
      wires.add(wire)
    }
    if (LOG.isDebugEnabled) {
      LOG.debug(decrypt(256372920 - 27897, -256372920 - -14674, key.toInt()) + wire.J()
        + decrypt(256372920 - 27898, -256372920 - -24644, key.toInt()) + name + "")
    }
    // Called after the add, so wires already holds this wire if the state completes during this
    // call and completeWithState reads wires.first().
    requestConfirmation(connectionContext, wire)
    return resultFuture.handle { result, _ ->
      val resultKey = 87510606420162L
      val (resultWire, state) = result
      if (LOG.isDebugEnabled) {
        LOG.debug(decrypt(647747940 + 10931, -647747940 + -(-27961).toChar().code, resultKey.toInt()) + wire.J()
          + decrypt(647747940 + 10928, -647747940 - 27302, resultKey.toInt()) + resultWire?.J()
          + decrypt(647747940 + 10929, 647747940 + (-26158).toChar().code, resultKey.toInt()) + state + "")
      }
      // Compared by identity; a null wire means the state concerns every wire. For example, with
      // w1 not needing confirmation and w2 needing it, w2 is active, so on ACCEPTED w2 gets
      // ACCEPTED and w1 gets DECLINED.
      val isForThisWire = resultWire === wire || resultWire == null
      if (LOG.isDebugEnabled) {
        LOG.debug(decrypt(647747940 + 10926, 647747940 + 19359, resultKey.toInt()) + isForThisWire)
      }
      if (!isForThisWire) {
        V.DECLINED
      } else {
        when (state) {
          ConnectionState.USER_DECLINED -> V.USER_DECLINED
          ConnectionState.GUEST_LIMIT_REACHED -> V.GUEST_LIMIT_REACHED
          ConnectionState.ACCEPTED -> V.ACCEPTED
          ConnectionState.PASSWORD_REQUIRED -> V.PASSWORD_REQUIRED
        }
      }
    }
  }

  companion object {
    /**
     * Built once when the class loads; decrypted fills its 22 slots lazily, one per slot on first
     * use.
     */
    private val encrypted: Array<String?> = unpackStrings()
    private val decrypted = arrayOfNulls<String>(22)
    private val LOG = Logger.getInstance(ClientConnectionHandler::class.java)

    /**
     * Walks data in segments. It XORs each char with seed XOR a mask that cycles over seven values
     * by position. The char after a segment gives the next segment's length. After the first block
     * it repeats once with a new seed and starting length, then stops.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(22)
      var count = 0
      var data = ""
      var length = data.length
      var segmentLength = 17
      var seed = 43
      var secondPart = false
      var offset = -1
      while (true) {
        offset++
        val chars = data.substring(offset, offset + segmentLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 34
            1 -> 115
            2 -> 30
            3 -> 64
            4 -> 55
            5 -> 110
            else -> 61
          }
          chars[index] = (chars[index].code xor (seed xor mask)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        // Now offset points at the length char; the offset++ at the loop top steps past it to the
        // segment.
        offset += segmentLength
        if (offset < length) {
          // the length of the next segment is stored right before it
          segmentLength = data[offset].code
          continue
        }
        if (secondPart) {
          break
        }
        data = ""
        length = data.length
        segmentLength = '$'.code
        seed = 54
        secondPart = true
        offset = -1
      }
      return strings
    }

    /**
     * Decodes one of the packed strings and caches the result.
     */
    private fun decrypt(index: Int, seed: Int, key: Int): String {
      // key.toInt() keeps the low 32 bits of the long; the XOR result, masked to 16 bits, must
      // fall within the 22 slots.
      val slot = (index xor key xor 0x1cc4) and 0xffff
      if (decrypted[slot] == null) {
        val chars = encrypted[slot]!!.toCharArray()
        // The low byte of the first char picks a shift from this 256-entry table; the else branch
        // covers 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 245; 1 -> 19; 2 -> 133; 3 -> 65; 4 -> 126; 5 -> 179; 6 -> 223; 7 -> 87; 8 -> 98; 9 -> 191
          10 -> 208; 11 -> 11; 12 -> 28; 13 -> 144; 14 -> 237; 15 -> 138; 16 -> 99; 17 -> 20; 18 -> 72; 19 -> 108
          20 -> 97; 21 -> 50; 22 -> 171; 23 -> 109; 24 -> 78; 25 -> 214; 26 -> 70; 27 -> 198; 28 -> 4; 29 -> 148
          30 -> 200; 31 -> 15; 32 -> 18; 33 -> 212; 34 -> 221; 35 -> 41; 36 -> 225; 37 -> 226; 38 -> 203; 39 -> 125
          40 -> 32; 41 -> 161; 42 -> 45; 43 -> 160; 44 -> 62; 45 -> 33; 46 -> 175; 47 -> 67; 48 -> 207; 49 -> 0
          50 -> 229; 51 -> 252; 52 -> 80; 53 -> 21; 54 -> 61; 55 -> 134; 56 -> 158; 57 -> 235; 58 -> 188; 59 -> 147
          60 -> 145; 61 -> 242; 62 -> 74; 63 -> 140; 64 -> 181; 65 -> 206; 66 -> 58; 67 -> 104; 68 -> 186; 69 -> 16
          70 -> 135; 71 -> 92; 72 -> 185; 73 -> 1; 74 -> 96; 75 -> 250; 76 -> 48; 77 -> 255; 78 -> 137; 79 -> 233
          80 -> 222; 81 -> 199; 82 -> 23; 83 -> 113; 84 -> 112; 85 -> 57; 86 -> 26; 87 -> 59; 88 -> 52; 89 -> 56
          90 -> 83; 91 -> 227; 92 -> 22; 93 -> 193; 94 -> 46; 95 -> 230; 96 -> 103; 97 -> 34; 98 -> 14; 99 -> 6
          100 -> 115; 101 -> 162; 102 -> 184; 103 -> 153; 104 -> 176; 105 -> 211; 106 -> 174; 107 -> 121; 108 -> 228; 109 -> 9
          110 -> 234; 111 -> 249; 112 -> 149; 113 -> 139; 114 -> 170; 115 -> 107; 116 -> 166; 117 -> 40; 118 -> 53; 119 -> 29
          120 -> 180; 121 -> 51; 122 -> 111; 123 -> 213; 124 -> 88; 125 -> 119; 126 -> 54; 127 -> 49; 128 -> 35; 129 -> 85
          130 -> 2; 131 -> 243; 132 -> 8; 133 -> 91; 134 -> 246; 135 -> 81; 136 -> 248; 137 -> 79; 138 -> 89; 139 -> 157
          140 -> 105; 141 -> 84; 142 -> 172; 143 -> 159; 144 -> 192; 145 -> 182; 146 -> 39; 147 -> 17; 148 -> 132; 149 -> 244
          150 -> 154; 151 -> 216; 152 -> 253; 153 -> 60; 154 -> 31; 155 -> 219; 156 -> 238; 157 -> 76; 158 -> 68; 159 -> 71
          160 -> 10; 161 -> 183; 162 -> 240; 163 -> 201; 164 -> 37; 165 -> 210; 166 -> 106; 167 -> 3; 168 -> 63; 169 -> 189
          170 -> 142; 171 -> 73; 172 -> 36; 173 -> 220; 174 -> 116; 175 -> 146; 176 -> 197; 177 -> 25; 178 -> 187; 179 -> 101
          180 -> 95; 181 -> 86; 182 -> 38; 183 -> 151; 184 -> 251; 185 -> 169; 186 -> 127; 187 -> 202; 188 -> 167; 189 -> 12
          190 -> 7; 191 -> 150; 192 -> 173; 193 -> 224; 194 -> 93; 195 -> 69; 196 -> 236; 197 -> 136; 198 -> 232; 199 -> 165
          200 -> 44; 201 -> 217; 202 -> 13; 203 -> 66; 204 -> 117; 205 -> 120; 206 -> 195; 207 -> 156; 208 -> 75; 209 -> 77
          210 -> 55; 211 -> 24; 212 -> 177; 213 -> 155; 214 -> 241; 215 -> 143; 216 -> 164; 217 -> 129; 218 -> 152; 219 -> 100
          220 -> 194; 221 -> 215; 222 -> 231; 223 -> 114; 224 -> 190; 225 -> 168; 226 -> 196; 227 -> 178; 228 -> 5; 229 -> 94
          230 -> 64; 231 -> 239; 232 -> 141; 233 -> 30; 234 -> 204; 235 -> 82; 236 -> 43; 237 -> 131; 238 -> 123; 239 -> 130
          240 -> 205; 241 -> 209; 242 -> 218; 243 -> 90; 244 -> 118; 245 -> 247; 246 -> 27; 247 -> 42; 248 -> 110; 249 -> 47
          250 -> 163; 251 -> 128; 252 -> 254; 253 -> 124; 254 -> 102
          else -> 122
        }
        // Two running keys come from the low byte and the second byte of seed XOR key, each minus
        // shift and wrapped into 0..255; for example 10 - 20 gives -10, then 246.
        val mixed = seed xor key
        var even = (mixed and 0xff) - shift
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        // Even and odd positions use separate keys. After each char, its key is rotated right by
        // three bits within a byte and XORed with the decoded char, so each output depends on the
        // earlier chars of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached per slot, so each later call with the same slot skips decoding.
        decrypted[slot] = String(chars).intern()
      }
      return decrypted[slot]!!
    }
  }
}
