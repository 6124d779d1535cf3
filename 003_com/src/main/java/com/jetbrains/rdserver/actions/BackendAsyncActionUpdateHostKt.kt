/*
 * Turns the caches of a suspending action update session into models for a remote frontend:
 * presentations, group children and inline children, each keyed by a string id.
 * dumpUpdateSessionCaches walks every cached entry, resolves an id for its action and, depending
 * on the cache key, adds to one of three lists. It then adds presentations, computed concurrently,
 * for groups that had only children cached. With a target group, checkResultForTargetGroup logs
 * errors for empty or incomplete results. The cache keys, log texts and the user-data key are
 * built at runtime by decodeString from the table that unpackStrings fills.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Substitution table used to derive the per-string keys in decodeString.
private val stringKeyTable = intArrayOf(
  246, 119, 67, 86, 208, 45, 157, 16, 223, 192, 52, 158, 29, 20, 150, 8,
  184, 84, 24, 37, 104, 10, 179, 33, 175, 94, 242, 199, 99, 243, 55, 152,
  194, 177, 57, 141, 151, 61, 173, 253, 48, 116, 133, 87, 240, 193, 83, 146,
  232, 178, 217, 44, 229, 196, 109, 250, 60, 38, 206, 131, 187, 181, 53, 77,
  207, 124, 190, 17, 191, 219, 121, 4, 182, 236, 11, 43, 122, 210, 88, 125,
  130, 0, 189, 231, 126, 108, 168, 209, 201, 113, 200, 225, 160, 36, 51, 101,
  180, 22, 204, 167, 238, 166, 230, 142, 12, 68, 161, 7, 76, 95, 32, 39,
  66, 49, 2, 118, 164, 162, 197, 120, 224, 102, 140, 9, 117, 134, 254, 172,
  138, 255, 114, 147, 100, 174, 171, 156, 249, 233, 214, 252, 35, 185, 227, 18,
  96, 245, 205, 73, 54, 112, 127, 202, 15, 98, 226, 145, 97, 90, 47, 79,
  198, 1, 30, 28, 136, 80, 13, 169, 128, 123, 237, 105, 241, 165, 74, 176,
  183, 5, 3, 148, 188, 70, 212, 82, 103, 6, 93, 69, 91, 72, 14, 81,
  139, 149, 89, 71, 25, 115, 78, 59, 163, 27, 235, 186, 63, 218, 132, 34,
  203, 215, 40, 50, 64, 195, 41, 221, 220, 155, 65, 244, 222, 21, 129, 58,
  26, 137, 228, 251, 211, 234, 159, 92, 143, 153, 31, 42, 106, 19, 213, 239,
  85, 144, 75, 154, 170, 110, 46, 111, 247, 216, 107, 248, 135, 62, 56, 23)

/**
 * Filled once at class initialization, so unpackStrings must run before any call to decodeString
 * reads a slot.
 */
private val encodedStrings: Array<String?> = unpackStrings()

/**
 * Lazily filled cache with one slot per entry of encodedStrings; a null slot means that entry has
 * not been decoded yet.
 */
private val decodedStrings: Array<String?> = arrayOfNulls(17)

internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * User-data key whose value is a list of actions; its name comes from decodeString when this
 * file's top-level properties are initialized.
 */
val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
  Key.create(decodeString(682219350 - 5544, -682219350 - -19621, 25461248330419L.toInt()))

// Unpacks the encrypted string table from its two packed literals; each chunk is prefixed by its length.
private fun unpackStrings(): Array<String?> {
  // Each character is XORed with xorKey combined with mask[index % 7], so the mask repeats every
  // seven characters.
  val mask = intArrayOf(125, 118, 123, 70, 100, 105, 13)
  val table = arrayOfNulls<String>(17)
  var count = 0
  var packed = ""
  var packedLength = packed.length
  // Length of the first chunk; each later chunk length is read from the character that follows the
  // previous chunk.
  var chunkLength = 'W'.code
  var offset = -1
  var xorKey = 5
  var lastLiteral = false
  while (true) {
    offset++
    val chars = packed.substring(offset, offset + chunkLength).toCharArray()
    var index = 0
    do {
      chars[index] = (chars[index].code xor (xorKey xor mask[index % 7])).toChar()
      index++
    } while (index < chars.size)
    table[count++] = (String(chars) as java.lang.String).intern()
    offset += chunkLength
    // If more characters remain, the character at offset gives the next chunk's length and the
    // loop skips it with offset++ at the top.
    if (offset < packedLength) {
      chunkLength = packed[offset].code
      continue
    }
    // Two literals are processed in turn; the second uses its own first chunk length and xorKey,
    // and finishing it returns the table.
    if (lastLiteral) return table
    packed = ""
    packedLength = packed.length
    chunkLength = '\u001a'.code
    offset = -1
    xorKey = 61
    lastLiteral = true
  }
}

// Decrypts (and caches) one entry of the string table.
private fun decodeString(index: Int, seed: Int, key: Int): String {
  // The slot is index XOR key XOR 0x4b12, kept to 16 bits; callers pick index and key so that this
  // lands inside the 17-entry table.
  val slot = (index xor key xor 0x4b12) and 0xffff
  if (decodedStrings[slot] == null) {
    val chars = encodedStrings[slot]!!.toCharArray()
    // The first stored character selects, via the substitution table, a shift that is subtracted
    // from both starting keys.
    val shift = stringKeyTable[chars[0].code and 0xff]
    val mixed = seed xor key
    // Subtraction can go negative, so 256 is added to wrap into 0..255; for example a low byte of
    // 10 with a shift of 20 gives -10, then 246.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // Rotates the 8-bit key right by three and XORs in the decoded character, so each even
        // position's key depends on all earlier even-position output.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // Interning lets equal decoded strings share one instance; later calls for the same slot
    // return this cached value.
    decodedStrings[slot] = (String(chars) as java.lang.String).intern()
  }
  return decodedStrings[slot]!!
}

suspend fun dumpUpdateSessionCaches(updateSession: SuspendingUpdateSession,
                                    session: ClientAppSession,
                                    converter: BackendActionConverter,
                                    options: BackendActionConverter.Options,
                                    targetGroup: ActionGroup?): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>>? {
  // Resolves the service that assigns ids to actions for which neither the id provider nor a merge
  // id yields one.
  val dynamicActionsIdHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)
  val presentationIds = HashSet<String>()
  val actionChildren = HashMap<String, AnAction>()
  val presentations = ArrayList<ActionIdAndPresentationModel>()
  val children = ArrayList<GroupIdAndChildrenModel>()
  val inlines = ArrayList<GroupIdAndChildrenModel>()

  (updateSession as SuspendingUpdateSessionInternal).visitCaches { action, key, value ->
    if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) return@visitCaches
    val actionWithSpecification = action as? ActionRemoteBehaviorSpecification
    val behavior = actionWithSpecification?.behavior
    // Actions marked FrontendOnly are left out, so nothing the frontend handles by itself is sent
    // back to it.
    if (behavior == ActionRemoteBehavior.FrontendOnly) return@visitCaches
    // Id lookup order: the backend id provider, then the action's merge id, then a generated id
    // from the dynamic id holder.
    val id = BackendActionIdProvider.getId(action, session)
             ?: ((action as? ActionWithMergeId)?.mergeId ?: dynamicActionsIdHolder.getOrCreateId(action))

    when (key) {
      // Entries under this key hold a Presentation; its id is recorded so that step below does not
      // build a second presentation for the same group.
      decodeString(-822333180 - 16566, 822333180 + 21207, 92521363127127L.toInt()) -> {
        val p = (value as Presentation).toModel(action)
        presentations.add(ActionIdAndPresentationModel(id, p))
        presentationIds.add(id)
        // Only presentations carrying inline actions add an entry to inlines; the presentation
        // itself is added either way.
        val inline = (value).getClientProperty(ActionUtil.INLINE_ACTIONS) ?: return@visitCaches

        val childrenModels = inline.mapNotNull { converter.createModel(it, options) }
        inlines += GroupIdAndChildrenModel(id, childrenModels)
      }
      // Entries under this key hold a group's child list; the group is remembered by id so the
      // later steps can reach it.
      decodeString(-822333180 - 16571, 822333180 + (-24972 and 0xffff), 92521363127127L.toInt()) -> {
        value as List<AnAction>

        val childrenModels = value.mapNotNull {
          val sp = it as? ActionRemoteBehaviorSpecification

          // FrontendOnly children are dropped, as are children for which the converter returns
          // null.
          if (sp?.behavior == ActionRemoteBehavior.FrontendOnly) {
            return@mapNotNull null
          }
          else return@mapNotNull converter.createModel(it, options)
        }
        children += GroupIdAndChildrenModel(id, childrenModels)
        actionChildren[id] = action
      }
    }
  }

  // Groups whose children were cached but whose presentation was not get one built here; awaitAll
  // keeps the results in the order of the filtered children.
  coroutineScope {
    val presentationsAndChildren = children.filter { it.id !in presentationIds }
    presentations.addAll(presentationsAndChildren.map {
      async(block = BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(actionChildren, it, updateSession))
    }.awaitAll())
  }

  // The check only logs and leaves the returned lists unchanged.
  if (targetGroup != null) {
    checkResultForTargetGroup(targetGroup, session, presentations, children, actionChildren)
  }
  return Triple(presentations, children, inlines)
}

private fun checkResultForTargetGroup(targetGroup: ActionGroup,
                                      session: ClientAppSession,
                                      presentations: List<ActionIdAndPresentationModel>,
                                      children: List<GroupIdAndChildrenModel>,
                                      childrenMap: HashMap<String, AnAction>) {
  // Nothing was collected, so the log names the target's class and id, using the composite
  // wrapper's own id when there is one.
  if (presentations.isEmpty() && children.isEmpty()) {
    val triggeredId = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
    LOG.error(
      decodeString(-800182350 - 4860, 800182350 + 10301, 99264483973031L.toInt()) + targetGroup.javaClass.name +
      decodeString(-800182350 - 4865, 800182350 - 16969, 99264483973031L.toInt()) + triggeredId)
    return
  }
  // A composite wrapper group is checked through its wrapped actions, any other target as itself;
  // only ActionGroups are checked.
  val subactions = ((targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)).asSequence().filterIsInstance<ActionGroup>()
  val inexistentActions = subactions.mapNotNull {
    val id = BackendActionIdProvider.getId(it, session)
    // An id is reported when no children entry was cached for it, that is, the group's children
    // were not part of this update session.
    if (childrenMap[id] == null) id else null
  }.joinToString(decodeString(-800182350 - 4863, -800182350 - -12066, 99264483973031L.toInt()))
  if (inexistentActions.isNotEmpty()) {
    LOG.error(decodeString(-800182350 - 4864, -800182350 - -11786, 99264483973031L.toInt()) + inexistentActions)
  }
}
