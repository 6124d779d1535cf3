/*
 * Starts a thin-client session: runWithConnection either runs the caller's action directly or,
 * when hostInfo.k() is true, first sets up a backend through launchBackend and keeps it open until
 * the coroutine is cancelled. launchBackend resolves its call targets through ReflectionLookup,
 * builds the plugin list with collectBackendPlugins and the product descriptor with
 * createProductDescriptor. It ties opening and closing the backend to one LifetimeDefinition.
 * Debug messages come from decryptString, which decodes entries of the table that
 * decodeStringTable fills while the object initializes, and caches each result.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.J.D.R
import com.intellij.ide.J.D.l
import com.intellij.ide.J.D.o
import com.intellij.ide.J.D.w
import com.intellij.ide.J.G
import com.intellij.ide.J.J.v
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.k.P
import com.intellij.platform.split.connection.k.q
import com.intellij.platform.split.connection.k.r
import com.intellij.platform.split.connection.k.u
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.errors.UnsupportedProductException
import com.jetbrains.thinclient.connection.security.CertificateUtil
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.function.Function
import kotlin.coroutines.coroutineContext

internal object ThinClientBootstrap {
  // Per-position keys for decoding the packed string table.
  private val CHUNK_KEYS = intArrayOf(43, 35, 125, 72, 63, 125, 47)

  // Start offsets for decoding a table entry, indexed by the entry's first character.
  private val SUBSTITUTION_TABLE = intArrayOf(
    165, 136, 0, 189, 197, 70, 205, 151, 82, 166, 224, 140, 106, 58, 191, 129,
    176, 96, 199, 215, 177, 34, 196, 84, 203, 128, 194, 59, 158, 178, 87, 230,
    100, 9, 170, 242, 142, 253, 85, 143, 49, 94, 118, 115, 19, 3, 26, 74,
    184, 154, 89, 127, 14, 211, 201, 222, 39, 190, 37, 27, 10, 247, 95, 57,
    42, 252, 101, 202, 146, 67, 28, 231, 44, 17, 238, 183, 138, 141, 163, 187,
    55, 131, 147, 75, 91, 156, 233, 62, 130, 195, 105, 145, 112, 234, 109, 7,
    243, 56, 255, 246, 117, 150, 98, 254, 113, 6, 153, 111, 107, 220, 123, 76,
    8, 35, 239, 241, 204, 52, 125, 36, 45, 164, 209, 192, 72, 219, 102, 15,
    214, 121, 212, 250, 24, 244, 32, 149, 249, 88, 12, 54, 173, 16, 180, 167,
    134, 122, 4, 53, 78, 77, 139, 168, 65, 182, 93, 229, 148, 193, 137, 169,
    251, 43, 51, 185, 60, 20, 226, 207, 90, 248, 208, 81, 114, 68, 119, 13,
    71, 18, 110, 171, 40, 48, 2, 69, 157, 1, 31, 175, 86, 83, 237, 181,
    217, 174, 23, 188, 210, 29, 80, 22, 73, 245, 200, 218, 135, 221, 64, 120,
    50, 103, 144, 179, 92, 213, 228, 152, 216, 79, 11, 172, 99, 126, 61, 108,
    223, 124, 104, 160, 41, 198, 33, 186, 21, 240, 227, 66, 25, 116, 63, 133,
    225, 159, 155, 162, 5, 132, 236, 232, 161, 30, 47, 206, 38, 46, 97, 235
  )

  /**
   * Built during object initialization, so CHUNK_KEYS must stay declared above this field;
   * otherwise decodeStringTable would read it before it is assigned.
   */
  private val encryptedStrings: Array<String?> = decodeStringTable()
  /**
   * Lazily filled cache with one slot per table entry; decryptString decodes a slot once and
   * afterwards returns the stored interned string.
   */
  private val decryptedStrings = arrayOfNulls<String>(12)

  private val logger = Logger.getInstance(ThinClientBootstrap::class.java)

  fun getLogger(): Logger = logger

  /**
   * Runs [action] either through a locally launched backend or directly in a coroutine scope; never returns normally.
   */
  suspend fun runWithConnection(connection: ClientConfig, action: suspend CoroutineScope.() -> Unit): Nothing {
    // Both branches end in awaitCancellation, so the function only leaves by throwing, usually
    // CancellationException, which is why its return type is Nothing.
    if (connection.hostInfo.k()) {
      launchBackend(connection, action)
    }
    else {
      coroutineScope {
        action()
        awaitCancellation()
      }
    }
  }

  /**
   * Launches the backend for [connection] within a lifetime that is terminated on failure; never returns normally.
   */
  private suspend fun launchBackend(connection: ClientConfig, action: suspend CoroutineScope.() -> Unit): Nothing {
    val keySeed = 106431445831479L
    val hostInfo: P = connection.hostInfo
    val productInfo = connection.productInfo
    // Calls below go through the reflective call table.
    val descriptorArgs = ReflectionLookup.pack(productInfo.p(), keySeed xor 0x7f293cb1d171L)
    val descriptorMethod = ReflectionLookup.resolveMethod(-8398070104846764003L, keySeed)
    // Reflective calls wrap the target's exception in InvocationTargetException; each such catch
    // in this object rethrows targetException so callers see the original exception type.
    val platformProductDescriptor = try {
      descriptorMethod.invoke(null, *descriptorArgs) as G?
    }
    catch (ex: InvocationTargetException) {
      throw ex.targetException
    }
    // Failing here happens before any plugin is collected or any application state is touched.
    if (platformProductDescriptor == null) {
      throw UnsupportedProductException(productInfo)
    }
    val protocol = connection.protocol
    val backendPlugins = collectBackendPlugins(protocol, productInfo)
    val serviceArgs = ReflectionLookup.pack(keySeed xor 0x1b80abf362f3L)
    val serviceMethod = ReflectionLookup.resolveMethod(-8427428088095318712L, keySeed)
    val backendService = try {
      serviceMethod.invoke(null, *serviceArgs) as l
    }
    catch (ex: InvocationTargetException) {
      throw ex.targetException
    }
    // Captured once outside the bracket; the closing block uses this value to tell the service
    // which host to close.
    val hostId = connection.hostInfo.p()
    @Suppress("UNCHECKED_CAST")
    val userDataKey = ReflectionLookup.resolveField(-8427618606433681259L, keySeed).get(null) as Key<String>
    val lifetimeDef = LifetimeDefinition()
    try {
      val lifetime = lifetimeDef.lifetime
      // bracketOrThrow runs the first block at once and registers the second to run when
      // lifetimeDef is terminated, so the user data key set while opening is removed while
      // closing.
      lifetime.bracketOrThrow(
        {
          // The message lambda runs only when debug logging is enabled, so the string is decoded
          // only then.
          logger.debug { decryptString(-631626330 - -97, 631626330 + 3338, 93011180141397L.toInt()) }
          application.putUserData(userDataKey, connection.hostInfo.p())
          val currentHostId = hostInfo.p()
          // The factory ignores its String argument; each call reads the certificate extension
          // named by the reflectively obtained identifier and passes that value as flsUrl to
          // createProductDescriptor.
          val descriptorFactory = { _: String ->
            val certificate = connection.certificate
            val identifier = q.r.k()
            val oidArgs = ReflectionLookup.packEmpty()
            val oidMethod = ReflectionLookup.resolveMethod(-6601072904754417983L, 97337609527328L)
            val extensionOid = try {
              oidMethod.invoke(identifier, *oidArgs) as String
            }
            catch (ex: InvocationTargetException) {
              throw ex.targetException
            }
            createProductDescriptor(protocol, productInfo, platformProductDescriptor, backendPlugins,
                                    CertificateUtil.getExtensionValue(certificate, extensionOid))
          }
          // backendService receives the factory, not a finished descriptor, so reading the
          // certificate and building the descriptor happen only if it calls the function.
          val openArgs = ReflectionLookup.pack(currentHostId, Function<String, R> { descriptorFactory(it) },
                             93011180141397L xor 0xdb8b9351f7bL)
          val openMethod = ReflectionLookup.resolveMethod(4546019762748826520L, 93011180141397L)
          try {
            openMethod.invoke(backendService, *openArgs) as R
          }
          catch (ex: InvocationTargetException) {
            throw ex.targetException
          }
        },
        {
          val closeArgs = ReflectionLookup.pack(59674919932852L xor 0x6f8a4958700cL, hostId)
          val closeMethod = ReflectionLookup.resolveMethod(-7498371832934150870L, 59674919932852L)
          try {
            // The close call comes before removing the key, so an exception from it skips the
            // removal.
            closeMethod.invoke(backendService, *closeArgs)
          }
          catch (ex: InvocationTargetException) {
            throw ex.targetException
          }
          application.removeUserData(userDataKey)
        }
      )
      val callerContext = coroutineContext
      // The inner withContext restores the caller's context, so action runs with the caller's
      // dispatcher and job, not on Dispatchers.IO.
      withContext(Dispatchers.IO) {
        withContext(callerContext) {
          action()
        }
      }
      // Suspends until cancellation, keeping the lifetime, and with it the open backend, alive as
      // long as the caller's scope.
      awaitCancellation()
    }
    catch (th: Throwable) {
      // Every exit passes here, cancellation included: terminating the lifetime runs the
      // registered closing block before the exception is rethrown.
      lifetimeDef.terminate()
      throw th
    }
  }

  /**
   * Builds the backend descriptor from the platform descriptor, the collected plugins and flsUrl,
   * attaching callbacks for host-control and licensing changes. When productInfo.J() is true and a
   * plugin in productInfo.k() has a name equal to a reflectively looked-up string, it returns
   * through w with productSeed; otherwise it returns through o with fallbackSeed.
   */
  private fun createProductDescriptor(protocol: IProtocol,
                                      productInfo: r,
                                      platformProductDescriptor: G,
                                      backendPlugins: List<v>,
                                      flsUrl: String): R {
    val keySeed = 34974608928558L
    val lookupSeed = keySeed xor 0x6ad71ae1892L
    // lookupSeed is split into its top 16 bits, middle 32 bits and low 16 bits; for
    // 0x0001_0000_0002_0003 this gives 1, 2 and 3, passed on as a Short, an Int and an Int.
    val lookupSeedHigh = (lookupSeed ushr 48).toInt()
    val lookupSeedMiddle = (lookupSeed shl 16 ushr 32).toInt()
    val lookupSeedLow = (lookupSeed shl 48 ushr 48).toInt()
    val productSeed = keySeed xor 0x1dcec810bbe5L
    val fallbackSeed = keySeed xor 0x720e161b66eaL
    // Disconnects when host control is off, or when it is on but checkHostControl answers false;
    // no protocol call is made when enabled is false, and otherwise runBlockingCancellable blocks
    // the calling thread until the answer arrives.
    val onHostControlChanged = { _: Project, enabled: Boolean ->
      if (!enabled || !runBlockingCancellable {
          protocol.codeWithMeUnattendedHostControlModel.checkHostControl.sync(Unit)
        }) {
        DisconnectHelper.forceDisconnect()
      }
    }
    // On each change, copies the facade's JSON string, obtained reflectively, into the protocol's
    // licensingFacadeJson property.
    val onLicensingChanged = { _: Project, facade: LicensingFacade ->
      val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
      val jsonArgs = ReflectionLookup.packEmpty()
      val jsonMethod = ReflectionLookup.resolveMethod(-1287281218913285244L, 15087946623590L)
      val json = try {
        jsonMethod.invoke(facade, *jsonArgs) as String
      }
      catch (ex: InvocationTargetException) {
        throw ex.targetException
      }
      licensingFacadeJson.set(json)
    }
    val configDir = PathManager.getOriginalConfigDir().toFile()
    // Already completed, so consumers get the default project without waiting.
    val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
    if (productInfo.J()) {
      val matchingPlugin = productInfo.k().firstOrNull { plugin: u ->
        val pluginName = plugin.k()
        // The expected name is looked up again for every plugin tried; firstOrNull stops at the
        // first match.
        val lookupHolder = ReflectionLookup.resolveField(3129201850885004882L, keySeed).get(null)
        val lookupArgs = ReflectionLookup.pack(lookupSeedHigh.toShort(), lookupSeedMiddle, lookupSeedLow)
        val lookupMethod = ReflectionLookup.resolveMethod(3340182509624368345L, keySeed)
        val expectedName = try {
          lookupMethod.invoke(lookupHolder, *lookupArgs) as String
        }
        catch (ex: InvocationTargetException) {
          throw ex.targetException
        }
        pluginName == expectedName
      }
      if (matchingPlugin != null) {
        return w(platformProductDescriptor, productInfo.J(), productInfo.v(), backendPlugins, flsUrl, defaultProject,
                 onHostControlChanged, productSeed, onLicensingChanged, configDir)
      }
    }
    // Reached when productInfo.J() is false or no plugin name matches; unlike w, o takes
    // productInfo.J() twice and the full productInfo.k() list.
    return o(platformProductDescriptor, productInfo.J(), productInfo.J(), productInfo.v(), productInfo.k(), backendPlugins,
             flsUrl, defaultProject, onHostControlChanged, fallbackSeed, onLicensingChanged, configDir)
  }

  /**
   * Maps each plugin of productInfo.k() to a backend plugin entry through a reflective static
   * factory, keeping list order, and logs each plugin and the final count at debug level.
   */
  private fun collectBackendPlugins(protocol: IProtocol, productInfo: r): List<v> {
    val keySeed = 28404147921922L
    val plugins = productInfo.k().map { plugin: u ->
      logger.debug { decryptString(1529193690 + 5244, 1529193690 - 743, keySeed.toInt()) + plugin.v() + "" }
      val id = PluginId.getId(plugin.D())
      // The Producer asks the protocol on every invocation whether the plugin is enabled, blocking
      // its thread until the answer arrives; nothing is cached here.
      val pluginArgs = ReflectionLookup.pack(plugin.v(), id, plugin.k(), plugin.J(), plugin.v(), plugin.k(), Producer<Boolean> {
        runBlockingCancellable {
          protocol.codeWithMeUnattendedHostControlModel.isPluginEnabled.sync(id.idString)
        }
      })
      val pluginMethod = ReflectionLookup.resolveMethod(-6899062835962668965L, keySeed)
      try {
        pluginMethod.invoke(null, *pluginArgs) as v
      }
      catch (ex: InvocationTargetException) {
        throw ex.targetException
      }
    }
    logger.debug { decryptString(1529193690 + 5245, -1529193690 - 16537, keySeed.toInt()) + plugins.size }
    return plugins
  }

  /** Decodes the packed string table: two sources, each split into length-prefixed chunks. */
  private fun decodeStringTable(): Array<String?> {
    // Each chunk is XORed per character with sourceKey xor CHUNK_KEYS[index % 7], so the key
    // repeats every seven characters, e.g. index 8 uses CHUNK_KEYS[1]. The character right after a
    // chunk gives the next chunk's length. When the first source is used up, the second starts
    // with its own key and first length, and the table is returned once that one ends. Both
    // sources together must yield at most 12 chunks.
    val table = arrayOfNulls<String>(12)
    var count = 0
    var source = ""
    var sourceLength = source.length
    var chunkLength = 47
    var position = -1
    var sourceKey = 109
    var lastSource = false
    while (true) {
      // position starts at -1, so the first increment makes it 0; after a chunk it rests on the
      // length character, and this increment steps past it.
      position++
      val chars = source.substring(position, position + chunkLength).toCharArray()
      for (index in chars.indices) {
        chars[index] = (chars[index].code xor (sourceKey xor CHUNK_KEYS[index % 7])).toChar()
      }
      table[count++] = String(chars).intern()
      position += chunkLength
      if (position < sourceLength) {
        chunkLength = source[position].code
        continue
      }
      if (lastSource) {
        return table
      }
      source = ""
      sourceLength = source.length
      chunkLength = 11
      position = -1
      sourceKey = 32
      lastSource = true
    }
  }

  /**
   * slot is selector xor key xor 0x1d56, masked to 16 bits, and must fall within 0..11 or the
   * array access throws.
   */
  private fun decryptString(selector: Int, seed: Int, key: Int): String {
    val slot = (selector xor key xor 0x1d56) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The first, still encoded character selects the offset. Both keys subtract it and wrap into
      // 0..255, e.g. a low byte of 10 with offset 20 gives 246.
      val offset = SUBSTITUTION_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by three bits within a byte and XORed with the decoded character, e.g. key 0x01 becomes
      // 0x20 xor that character. So each character depends on the earlier ones of the same parity.
      for (index in chars.indices) {
        if (index % 2 == 0) {
          chars[index] = (chars[index].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
        }
        else {
          chars[index] = (chars[index].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
      }
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
