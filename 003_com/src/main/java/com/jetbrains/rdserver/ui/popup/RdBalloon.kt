/*
 * Implements the platform Balloon interface without opening a local Swing window. Showing converts
 * the settings content into a BeBalloon model, attaches a position context built from the tracker
 * and stores it in a session-wide beBalloons map under a per-instance id. A balloon can be closed
 * in three ways: a local hide call, the model's hideWithResult signal, or removal of its id from
 * the map. All three end in hideAndDispose, which terminates the nested lifetime that owns the
 * subscriptions made in show. Log messages come from a companion string table that is decoded on
 * demand and cached.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings

import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JLayeredPane

class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings): Balloon {
  companion object {
    /**
     * Built once when the class loads; holds 31 slots, the same size as stringCache, so a slot
     * index is valid in both arrays.
     */
    private val encodedStrings: Array<String?> = loadEncodedStrings()
    private val stringCache = arrayOfNulls<String>(31)
    /**
     * Shared by all instances, so each balloon gets its own map key, counting up from 1.
     */
    private val idCounter = AtomicInteger()
    private val logger = Logger.getInstance(RdBalloon::class.java)

    // Unpacks the two packed sections of encoded messages into the string table
    private fun loadEncodedStrings(): Array<String?> {
      // Entries are read as runs, each preceded by a length char; the first run's length is fixed
      // at 7, and each later length is the code of the char right after the previous run.
      val result = arrayOfNulls<String>(31)
      var count = 0
      var data = ""
      var dataLength = data.length
      // partLength, index, seed and lastSection together hold the state for two packed sections;
      // the second section restarts with its own first length and seed.
      var partLength = 7
      var index = -1
      var seed = 43
      var lastSection = false
      while (true) {
        index++
        val chars = data.substring(index, index + partLength).toCharArray()
        for (position in chars.indices) {
          // Each char is XORed with the section seed XOR one of seven masks chosen by the char's
          // position within the entry.
          val mask = when (position % 7) {
            0 -> 105; 1 -> 108; 2 -> 126; 3 -> 12; 4 -> 83; 5 -> 91; else -> 7
          }
          chars[position] = (chars[position].code xor (seed xor mask)).toChar()
        }
        result[count++] = String(chars).intern()
        // Trace: index starts at -1 and is bumped to 0, chars 0..6 are read, then index becomes 7;
        // if 7 is below the length, data[7] gives the next length and the increment at the top of
        // the loop skips to 8.
        index += partLength
        if (index < dataLength) {
          partLength = data[index].code
          continue
        }
        // Reaching the end a second time means both sections are done.
        if (lastSection) break
        data = ""
        dataLength = data.length
        partLength = 28
        index = -1
        seed = 6
        lastSection = true
      }
      return result
    }

    // Decodes an entry of the string table and caches the result
    private fun decryptString(indexKey: Int, seedKey: Int, methodKey: Int): String {
      // The slot comes from the low 16 bits of indexKey XOR methodKey XOR a constant; callers in
      // one method share a methodKey, and the result must fall in 0..30 or the array access
      // throws.
      val slot = (indexKey xor methodKey xor 0xffff8f1e.toInt()) and 0xffff
      if (stringCache[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first char picks a key from a 256-entry table.
        val key = when (chars[0].code and 0xff) {
          0 -> 206; 1 -> 190; 2 -> 222; 3 -> 170; 4 -> 129; 5 -> 123; 6 -> 21; 7 -> 3
          8 -> 85; 9 -> 62; 10 -> 171; 11 -> 230; 12 -> 111; 13 -> 176; 14 -> 92; 15 -> 24
          16 -> 78; 17 -> 126; 18 -> 118; 19 -> 140; 20 -> 31; 21 -> 209; 22 -> 64; 23 -> 150
          24 -> 167; 25 -> 39; 26 -> 153; 27 -> 68; 28 -> 243; 29 -> 135; 30 -> 142; 31 -> 202
          32 -> 214; 33 -> 128; 34 -> 48; 35 -> 218; 36 -> 6; 37 -> 93; 38 -> 219; 39 -> 210
          40 -> 185; 41 -> 17; 42 -> 189; 43 -> 83; 44 -> 38; 45 -> 60; 46 -> 200; 47 -> 192
          48 -> 251; 49 -> 175; 50 -> 195; 51 -> 115; 52 -> 51; 53 -> 33; 54 -> 112; 55 -> 101
          56 -> 179; 57 -> 87; 58 -> 119; 59 -> 67; 60 -> 96; 61 -> 216; 62 -> 145; 63 -> 132
          64 -> 233; 65 -> 74; 66 -> 84; 67 -> 49; 68 -> 244; 69 -> 160; 70 -> 253; 71 -> 186
          72 -> 13; 73 -> 223; 74 -> 77; 75 -> 55; 76 -> 165; 77 -> 25; 78 -> 47; 79 -> 80
          80 -> 188; 81 -> 137; 82 -> 103; 83 -> 236; 84 -> 237; 85 -> 151; 86 -> 122; 87 -> 125
          88 -> 27; 89 -> 201; 90 -> 191; 91 -> 18; 92 -> 144; 93 -> 4; 94 -> 241; 95 -> 134
          96 -> 75; 97 -> 248; 98 -> 100; 99 -> 32; 100 -> 141; 101 -> 204; 102 -> 208; 103 -> 19
          104 -> 109; 105 -> 181; 106 -> 16; 107 -> 20; 108 -> 197; 109 -> 56; 110 -> 146; 111 -> 121
          112 -> 250; 113 -> 177; 114 -> 110; 115 -> 107; 116 -> 212; 117 -> 26; 118 -> 5; 119 -> 88
          120 -> 136; 121 -> 157; 122 -> 41; 123 -> 113; 124 -> 155; 125 -> 104; 126 -> 99; 127 -> 239
          128 -> 22; 129 -> 7; 130 -> 65; 131 -> 147; 132 -> 199; 133 -> 247; 134 -> 249; 135 -> 225
          136 -> 255; 137 -> 130; 138 -> 105; 139 -> 149; 140 -> 127; 141 -> 187; 142 -> 246; 143 -> 94
          144 -> 169; 145 -> 54; 146 -> 180; 147 -> 245; 148 -> 63; 149 -> 98; 150 -> 161; 151 -> 116
          152 -> 242; 153 -> 72; 154 -> 194; 155 -> 124; 156 -> 152; 157 -> 221; 158 -> 232; 159 -> 52
          160 -> 203; 161 -> 28; 162 -> 235; 163 -> 50; 164 -> 120; 165 -> 29; 166 -> 227; 167 -> 42
          168 -> 81; 169 -> 58; 170 -> 30; 171 -> 193; 172 -> 166; 173 -> 108; 174 -> 220; 175 -> 196
          176 -> 114; 177 -> 172; 178 -> 162; 179 -> 82; 180 -> 36; 181 -> 43; 182 -> 238; 183 -> 183
          184 -> 131; 185 -> 46; 186 -> 66; 187 -> 2; 188 -> 254; 189 -> 133; 190 -> 252; 191 -> 226
          192 -> 154; 193 -> 173; 194 -> 158; 195 -> 229; 196 -> 240; 197 -> 164; 198 -> 228; 199 -> 79
          200 -> 215; 201 -> 70; 202 -> 76; 203 -> 40; 204 -> 23; 205 -> 213; 206 -> 178; 207 -> 61
          208 -> 59; 209 -> 9; 210 -> 231; 211 -> 205; 212 -> 224; 213 -> 139; 214 -> 69; 215 -> 198
          216 -> 57; 217 -> 35; 218 -> 45; 219 -> 15; 220 -> 234; 221 -> 211; 222 -> 12; 223 -> 174
          224 -> 156; 225 -> 106; 226 -> 0; 227 -> 168; 228 -> 90; 229 -> 44; 230 -> 1; 231 -> 71
          232 -> 207; 233 -> 10; 234 -> 117; 235 -> 217; 236 -> 8; 237 -> 11; 238 -> 143; 239 -> 102
          240 -> 184; 241 -> 34; 242 -> 95; 243 -> 148; 244 -> 89; 245 -> 86; 246 -> 138; 247 -> 53
          248 -> 14; 249 -> 159; 250 -> 97; 251 -> 91; 252 -> 73; 253 -> 37; 254 -> 182
          else -> 163
        }
        // Two starting masks come from the low byte and the second byte of seedKey XOR methodKey,
        // minus the key; each is wrapped back into 0..255.
        val seed = seedKey xor methodKey
        var evenMask = (seed and 0xff) - key
        if (evenMask < 0) evenMask += 256
        var oddMask = ((seed and 0xffff) ushr 8) - key
        if (oddMask < 0) oddMask += 256
        // Even and odd positions are decoded with separate rolling masks. After each char, its
        // mask is rotated right by 3 within 8 bits and XORed with the decoded char, so each output
        // depends on the earlier chars of the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Later calls that map to the same slot return the cached, interned string without
        // decoding again.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }
  }
  /**
   * This map is shared by every balloon in the session; this instance only ever writes and removes
   * the entry under balloonRdMapId.
   */
  private val beBalloons = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

  /**
   * Nested under the popup host's lifetime, so ending the host also ends this balloon. The
   * lifetime is terminated locally only in hideAndDispose.
   */
  private val lifetimeDefinition: LifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime: Lifetime = lifetimeDefinition.lifetime

  private val balloonRdMapId: Int = idCounter.incrementAndGet()
  /**
   * Assigned only in show, after the context is set, so a revalidate call before show does
   * nothing.
   */
  private var balloonBeModel: BeBalloon? = null
  /**
   * Copy-on-write lets listeners be added while the fire loops iterate; adding the same listener
   * twice has no effect.
   */
  private val myPopupListeners = CopyOnWriteArraySet<JBPopupListener>()
  private var myOnClickListener: ActionListener? = null

  /**
   * Blocks a second show and is cleared again in hideAndDispose.
   */
  private var isShown: Boolean = false

  private var showingContainer: ShowingContainer? = null

  /**
   * The lookup key is cleared when ActionTimestamp says it should be reset.
   */
  init {
    if (ActionTimestamp.shouldResetLookupKey()) {
      BackendBeAbstractPopup.setLookupKey("")
    }
  }

  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    // A Static tracker keeps the given point fixed instead of recomputing it.
    show(PositionTracker.Static(target), preferredPosition)
  }

  override fun show(pane: JLayeredPane?) {
    // Throws if pane is null; otherwise anchors the balloon at the pane's top-left corner with the
    // above position.
    show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
  }

  override fun showInCenterOf(component: JComponent?) {
    // Example: a 200x100 component gives the point (100, 50).
    val size = component!!.size
    show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
  }

  /**
   * The early returns run in this order: fake-balloon flag, notification-balloon flag, already
   * shown, and tracker component hidden. A null tracker or component passes the last check,
   * because null == false is false.
   */
  override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    val stringKey = 2138342364
    logger.trace(decryptString(-2138370880, -2138355521, stringKey))
    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decryptString(-2138370879, 2138371618, stringKey))
      return
    }
    if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decryptString(-2138370874, -2138356140, stringKey))
      return
    }
    if (isShown) {
      logger.trace(decryptString(-2138370873, 2138354999, stringKey))
      return
    }
    if (tracker?.component?.isVisible == false) {
      logger.trace(decryptString(-2138370876, -2138365129, stringKey))
      return
    }
    // Listeners are told before isShown changes, so during beforeShown the balloon still reports
    // wasFadedIn as false.
    fireBeforeShown()
    var project: Project? = null
    isShown = true
    // With no tracker component, project stays null and is passed as null to
    // ShowingContainer.getInstance.
    tracker?.component?.let { component ->
      project = DataManager.getInstance().getDataContext(component).getProject()
    }
    // Registers the content with the container if one exists; hideAndDispose removes it again.
    showingContainer = ShowingContainer.getInstance(project).also {
      it?.add(settings.content)
    }

    // Conversion is tied to the balloon's lifetime, so the converted model's subscriptions end
    // when the balloon closes.
    val beControl = BeBehaviorControl(settings.content.toBeModel(TrackOptions(session = session, context = BeConversionContext.POPUP), lifetime))
    val beBalloon = BeBalloon(beControl, settings.toBeModel())

    // The context is set before the model goes into the map. If enrichContext returns early, the
    // model is stored with no context.
    enrichContext(beBalloon, tracker, preferredPosition)
    balloonBeModel = beBalloon

    // A close result from the model is passed on as the isOk flag.
    beBalloon.hideWithResult.advise(lifetime) {
      logger.trace { decryptString(1885734375, -1885738215, -1885762834) + it }
      hideAndDispose(it)
    }

    // Fires for every add and remove in the shared map, including this balloon's own add below;
    // only removal of this balloon's id leads to a hide.
    beBalloons.adviseAddRemove(lifetime) { op, id, _ ->
      logger.trace { decryptString(590143015, 590139659, -590130909) + op + decryptString(590143014, -590137968, -590130909) + id }
      if ((id == balloonRdMapId) && (op == AddRemove.Remove)) {
        logger.trace { decryptString(590143009, -590141022, -590130909) + id }
        hideAndDispose(false)
      }
      else {
        logger.trace(decryptString(590143008, -590145686, -590130909))
      }
    }
    logger.trace { decryptString(-2138370870, 2138367828, stringKey) + balloonRdMapId + decryptString(-2138370869, 2138369385, stringKey) }

    // Stored only after both subscriptions are in place, then a layout update is sent and
    // BalloonListener subscribers are told the balloon is shown.
    beBalloons[balloonRdMapId] = beBalloon
    beBalloon.updateLayout.fire(Unit)
    getBalloonListener().balloonShown(this)
  }

  private fun getBalloonListener(): BalloonListener = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)

  private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    // If the tracker is null or yields no location, no context is set.
    val possibleRelativePoint = tracker?.recalculateLocation(this) ?: return
    val prefferedPosition: BePosition = BeUtil.toBePosition(preferredPosition)

    // For a Static tracker, the component comes from the point; otherwise it comes from the
    // tracker itself.
    when (val component: Component? = if (tracker is PositionTracker.Static) possibleRelativePoint.originalComponent else tracker.component) {
      is EditorComponentImpl -> {
        // init context for an editor using the PopupFactoryImpl.ANCHOR_POPUP_POSITION
        (BeBackendContextProvider.getPointContext(session = session,
                                                  relativePoint = possibleRelativePoint,
                                                  inActionTimestampId = null) as? BePopupPositionEditorContext)?.let {
          // A context from the provider wins and ends the whole function; the anchor lookup below
          // runs only when the provider does not return an editor context.
          return beBalloon.context.set(it)
        }
        val markupEditor = component.editor
        // With no text control id for this session, no context is set.
        val textControlId = BackendEditorHost.textControlIdForSession(markupEditor, session) ?: return
        val anchorPosition = markupEditor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)

        beBalloon.context.set(
          if (anchorPosition == null) {
          BePopupPositionEditorContext(textControlId = textControlId, prefferedPosition = prefferedPosition)
        }
        else {
          // The anchor is stored as a visual position but sent as a logical line and column.
          val logicalPosition = markupEditor.visualToLogicalPosition(anchorPosition)
          BePopupPositionEditorAnchorContext(
            editorAnchor = BeEditorAnchor(line = logicalPosition.line, column = logicalPosition.column, leansForward = logicalPosition.leansForward),
            textControlId = textControlId,
            prefferedPosition = prefferedPosition)
        })
      }
      is EditorGutterComponentEx -> {
        // init gutter context in the case when the tracker is on the editor gutter
        val markupEditor = (component.editor as? EditorEx) as? EditorImpl ?: return
        val textControlId = BackendEditorHost.textControlIdForSession(markupEditor, session) ?: return
        // The gutter line comes from the y of the original point.
        val lineNumber = markupEditor.xyToLogicalPosition(point = possibleRelativePoint.originalPoint).line
        beBalloon.context.set(BePopupPositionEditorGutterContext(line = lineNumber, textControlId = textControlId, prefferedPosition = prefferedPosition))
      }
      else -> {
        // not editor-related fallback
        beBalloon.context.set(BeBackendContextProvider.getPointContext(session = session,
                                                                       relativePoint = possibleRelativePoint,
                                                                       prefferedPosition = prefferedPosition) ?: return)

      }
    }
  }

  /**
   * Reports a zero size because nothing is drawn locally.
   */
  override fun getPreferredSize(): Dimension = Dimension(0, 0)

  /**
   * Bounds are ignored, since position is handled through the context and layout updates.
   */
  override fun setBounds(bounds: Rectangle?) {
  }

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  private fun fireBeforeShown() {
    for (listener in myPopupListeners)
      listener.beforeShown(LightweightWindowEvent(this))
  }

  private fun fireOnClosed(isOk: Boolean) {
    for (listener in myPopupListeners)
      listener.onClosed(LightweightWindowEvent(this, isOk))
  }

  /**
   * Same as hide(false).
   */
  override fun hide() {
    logger.trace(decryptString(-181367489, -181347654, 181338668))
    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    val stringKey = 2113869163
    logger.trace(decryptString(-2113889669, 2113889759, stringKey) + ok + decryptString(-2113889670, -2113877850, stringKey))
    hideAndDispose(ok)
  }

  /**
   * Runs its body at most once; later calls see the terminated lifetime and return. Terminating
   * before the map removal stops the map subscription, so the Remove event is not handled again.
   * If Disposer.dispose leads back into dispose, that call returns at once.
   */
  private fun hideAndDispose(isOk: Boolean) {
    val stringKey = -1076553565
    logger.trace(decryptString(1076533165, -1076552281, stringKey) + isOk + "")
    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decryptString(1076533164, -1076547065, stringKey))
      return
    }
    logger.trace(decryptString(1076533167, 1076529595, stringKey))
    isShown = false
    showingContainer?.remove(settings.content)
    logger.trace(decryptString(1076533166, 1076528523, stringKey))
    lifetimeDefinition.terminate()
    fireOnClosed(isOk)
    logger.trace(decryptString(1076533161, 1076540584, stringKey) + balloonRdMapId + decryptString(1076533160, 1076559156, stringKey))
    beBalloons.remove(balloonRdMapId)
    Disposer.dispose(this as Balloon)
  }

  override fun setAnimationEnabled(enabled: Boolean) {}

  /**
   * True from show until hide.
   */
  override fun wasFadedIn() = isShown

  override fun wasFadedOut() = lifetime.isAlive

  /**
   * True once the lifetime ends, either here or through the host's parent lifetime.
   */
  override fun isDisposed() = !lifetime.isAlive

  override fun setTitle(title: String?) {
    // Only updates the settings; this method does not touch a model that has already been sent.
    settings.setTitle(title)
  }

  override fun dispose() {
    hideAndDispose(false)
  }

  /**
   * Does nothing before show; afterwards it asks the model to recompute its layout.
   */
  override fun revalidate() {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  override fun revalidate(tracker: PositionTracker<Balloon>) {
    // The tracker is ignored; this behaves the same as revalidate().
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  fun setOnClickListener(onClickListener: ActionListener?) {
    this.myOnClickListener = onClickListener
  }
}
