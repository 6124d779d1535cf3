/*
 * Turns per-function Python profiler statistics into call stacks for the IDE's call-tree view.
 * Stats are kept when their file, mapped through the selected run's path mapper, lies in project
 * content with positive time. Each kept stat becomes a stack that is split into caller-callee
 * pairs and, for yappi, reshaped by a walk from the first stack's root. The pairs are linked into
 * a frame graph, and a depth-first walk from uncalled frames rebuilds full stacks, adding leftover
 * self time and a leading module element. createProfileData feeds these stacks to a
 * DummyCallTreeBuilder whose tree is built lazily.
 */
package com.intellij.python.profiler.calltree

import com.intellij.execution.ui.RunContentManager
import com.intellij.openapi.application.readAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ProjectFileIndex
import com.intellij.openapi.util.io.FileUtil
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.profiler.DummyCallTreeBuilder
import com.intellij.profiler.api.BaseCallStackElement
import com.intellij.profiler.api.CallTreeBuildingData
import com.intellij.profiler.api.LazyCallTreeModelProviderImpl
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.api.TimeValueMetric
import com.intellij.profiler.model.NativeThread
import com.intellij.profiler.model.createRichCallTreeModel
import com.intellij.python.profiler.FunctionStat
import com.intellij.python.profiler.ProfilerTabInfo
import com.intellij.python.profiler.PythonProfilerBundle
import com.intellij.util.PathMapper
import com.jetbrains.python.run.PathMappingsUtil
import com.jetbrains.python.venvReader.tryResolvePath
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.ApiStatus
import org.jetbrains.annotations.TestOnly

private const val EXEC_FRAME = "<built-in method builtins.exec>"
private const val MODULE_FRAME = "<module>"

private val EXEC_CALLSTACK_ELEMENT = PyCallStackElement(Path.of("~"), EXEC_FRAME, 0)
private val MODULE_CALLSTACK_ELEMENT = PyCallStackElement(Path.of("~"), MODULE_FRAME, 1)
private val DEFAULT_THREAD = NativeThread("0", "MainThread")

/**
 * Adds the generated stacks to a DummyCallTreeBuilder and keeps the building data only when it
 * differs from CallTreeProfilerData.emptyTree, so an empty run gives no trees but keeps the tabs.
 * useOwnTime is not passed, so the label is always the total-time one.
 */
@ApiStatus.Internal
suspend fun createProfileData(
  functionStats: List<FunctionStat>,
  tabs: List<ProfilerTabInfo>,
  profiler: ProfilerType,
  project: Project
): ProfilerData {
  val builder = DummyCallTreeBuilder<BaseCallStackElement>()
  val callStackEntriesToAdd = generateCallStackEntries(functionStats, profiler, project)

  addEntriesToBuilder(builder, callStackEntriesToAdd)

  val data = createCallTreeBuildingData(builder)
  return CallTreeProfilerData(listOfNotNull(
    data.takeIf { it != CallTreeProfilerData.emptyTree }
  ), tabs)
}

/**
 * Filters and processes stats by total time unless useOwnTime is set. When nothing survives
 * filtering but own times still sum above zero, that sum becomes one <module> entry on
 * DEFAULT_THREAD: own times 3 and 4 in library files give one entry worth 7.
 */
@ApiStatus.Internal
suspend fun generateCallStackEntries(functionStats: List<FunctionStat>,
                                     profiler: ProfilerType,
                                     project: Project,
                                     useOwnTime: Boolean = false): List<CallStackEntry> {
  val filteredStats = filterRelevantStats(functionStats, useOwnTime, project)
  // Nothing from the project content, but time was measured: report it all as a single module entry
  if (filteredStats.isEmpty() && functionStats.sumOf { it.ownTimeMs } > 0) {
    return listOf(createModuleEntry(functionStats.sumOf { it.ownTimeMs }.toLong()))
  }
  return processStats(filteredStats, profiler, useOwnTime, project)
}

private fun createModuleEntry(totalTime: Long): CallStackEntry =
  CallStackEntry(DEFAULT_THREAD, listOf(MODULE_CALLSTACK_ELEMENT), totalTime, true)

/**
 * Uses the path mapper guessed from the process handler of the selected run content; without
 * selected content, a handler or a mapper, the path is returned unchanged.
 */
private fun Path.toLocalPath(project: Project): Path {
  val pathMapper = getPathMapperForProject(project)

  return pathMapper?.let { Path.of(pathMapper.convertToLocal(this.toString())) } ?: this
}

private fun getPathMapperForProject(project: Project): PathMapper? {
  val selectedContent = RunContentManager.getInstance(project).selectedContent
  val currentProcessHandler = selectedContent?.processHandler
  return currentProcessHandler?.let { PathMappingsUtil.guessPathMapper(it) }
}

/**
 * Each stat is checked on the IO dispatcher; an unresolvable file drops the stat before any index
 * lookup, and input order is kept.
 */
suspend fun filterRelevantStats(functionStats: List<FunctionStat>,
                                useOwnTime: Boolean,
                                project: Project
): List<FunctionStat> = functionStats.filter { stats ->
  withContext(Dispatchers.IO) {
    val path = resolvePath(stats.file, project) ?: return@withContext false
    checkIfPathIsInContent(path, project) && checkTimeCriteria(stats, useOwnTime)
  }
}

/**
 * A null from tryResolvePath makes the result null; otherwise the path is mapped to the local
 * side, normalised and given system-dependent separators.
 */
private fun resolvePath(filePath: String, project: Project): Path? {
  return tryResolvePath(filePath)
    ?.toLocalPath(project)
    ?.toString()
    ?.let { normalized -> FileUtil.normalize(normalized) }
    ?.let { normalized -> FileUtil.toSystemDependentName(normalized) }
    ?.let { normalized -> Path.of(normalized) }
}

private suspend fun checkIfPathIsInContent(localPath: Path, project: Project): Boolean {
  return readAction {
    val virtualFile = LocalFileSystem.getInstance().findFileByPath(localPath.toString())
    virtualFile?.let { file ->
      ProjectFileIndex.getInstance(project).isInContent(file)
    } ?: false
  }
}

private fun checkTimeCriteria(stats: FunctionStat, useOwnTime: Boolean): Boolean =
  if (useOwnTime) stats.ownTimeMs > 0 else stats.totalTimeMs > 0

/**
 * Runs on the Default dispatcher; the stats are passed on only so createCallStackEntry can
 * recognise caller names.
 */
internal suspend fun processStats(filteredStats: List<FunctionStat>,
                                  profiler: ProfilerType,
                                  useOwnTime: Boolean,
                                  project: Project): List<CallStackEntry> = withContext(Dispatchers.Default) {
  val callStackEntries = prepareCallStackEntries(filteredStats, profiler, project, useOwnTime)
  // buildCallStack puts the profiled function last for cProfile and first for yappi, so pairs are
  // anchored on that end; entries with zero value, including those zeroed by integer division, are
  // dropped before the graph.
  val regroupedEntries = getRegroupFunction(profiler).invoke(callStackEntries)

  val processedEntries = if (profiler == ProfilerType.YAPPI) transformYappiToCProfile(regroupedEntries) else regroupedEntries
  val positiveCount = processedEntries.filter { it.value > 0L }

  buildCallStackEntries(buildGraph(positiveCount), filteredStats)
}

/**
 * Starts with the merged module entries, then adds the pairs found by walking from the first
 * element of the first non-empty stack, or from the exec frame when there is none.
 */
private fun transformYappiToCProfile(entries: List<CallStackEntry>): List<CallStackEntry> {
  val result = mutableListOf<CallStackEntry>()
  val rootEntry = findRootEntry(entries)
  val visitedNodes = mutableSetOf<PyCallStackElement>()

  result += processModuleNodes(entries)
  processNode(entries, rootEntry.callStack.first(), result, visitedNodes)

  return result
}

/**
 * Emits [caller, callee] for each entry whose first element matches caller, valued by
 * calculateNodeValue instead of the entry's own value, and descends into callees that start a
 * stack of two or more elements.
 */
private fun processNode(entries: List<CallStackEntry>,
                        caller: PyCallStackElement,
                        result: MutableList<CallStackEntry>,
                        visitedNodes: MutableSet<PyCallStackElement>) {
  // Guards against recursion cycles along the current path
  if (!visitedNodes.add(caller)) return

  val children = findEntriesByElement(entries, caller)

  children.forEach { child ->
    val callee = child.callStack.last()
    result.add(CallStackEntry(child.nativeThread, listOf(caller, callee), calculateNodeValue(entries, callee)))

    if (hasChildren(entries, callee)) {
      processNode(entries, callee, result, visitedNodes)
    }
  }

  // Removing caller on the way back limits the guard to the current path, so an element reached
  // along two paths is expanded under both.
  visitedNodes -= caller
}

/**
 * Entries whose first element has the module element's text form are merged per fullName into
 * [exec, module] stacks with summed values; the new module element's path is the part of fullName
 * before its last '/', or all of it when there is none.
 */
private fun processModuleNodes(entries: List<CallStackEntry>): List<CallStackEntry> {
  val moduleNodes = entries.filter { entry ->
    entry.callStack.isNotEmpty() && entry.callStack.first().toString() == MODULE_CALLSTACK_ELEMENT.toString()
  }
  val groupedByFullName = moduleNodes.groupBy { it.callStack.first().fullName() }

  return groupedByFullName.map { (fullName, groupedEntries) ->
    CallStackEntry(DEFAULT_THREAD, listOf(
      EXEC_CALLSTACK_ELEMENT,
      PyCallStackElement(Path.of(fullName.substringBeforeLast('/')), MODULE_FRAME, 1)),
                   groupedEntries.sumOf { it.value })
  }
}

/**
 * The caller uses only this entry's first element; with no non-empty entry the root is [exec,
 * module] worth 0.
 */
private fun findRootEntry(entries: List<CallStackEntry>): CallStackEntry =
  entries.firstOrNull { it.callStack.isNotEmpty() }?.let { first ->
    CallStackEntry(first.nativeThread, first.callStack, calculateNodeValue(entries, PyCallStackElement(null, first.callStack.first().toString(), first.callStack.first().line)))
  } ?: CallStackEntry(DEFAULT_THREAD, listOf(EXEC_CALLSTACK_ELEMENT, MODULE_CALLSTACK_ELEMENT), 0L)

/**
 * Sums entries starting with callee when any of them has two or more elements. Otherwise the sum
 * is divided by one less than the count of entries ending with callee, so sum 90 with 4 such
 * entries gives 30, and a count of 0 or 1 gives 0.
 */
private fun calculateNodeValue(entries: List<CallStackEntry>, callee: PyCallStackElement): Long {
  val children = findEntriesByElement(entries, callee)

  return if (children.any { child -> child.callStack.size > 1 })
    children.sumOf { it.value }
  else {
    val frequencyValue = entries.count { entry -> entry.callStack.last().fullName() == callee.fullName() }
    if (frequencyValue > 1) children.sumOf { it.value } / (frequencyValue - 1) else 0L
  }
}

private fun findEntriesByElement(entries: List<CallStackEntry>, caller: PyCallStackElement): List<CallStackEntry> =
  entries.filter { entry -> entry.callStack.isNotEmpty() && entry.callStack.first().fullName() == caller.fullName() }

private fun hasChildren(entries: List<CallStackEntry>, callee: PyCallStackElement): Boolean =
  entries.any { entry ->
    entry.callStack.isNotEmpty() && entry.callStack.first().toString() == callee.toString() && entry.callStack.size > 1
  }

private fun prepareCallStackEntries(
  functionStats: List<FunctionStat>,
  profiler: ProfilerType,
  project: Project,
  useOwnTime: Boolean
): List<CallStackEntry> =
  functionStats.map { stats -> toCallStackEntry(stats, profiler, project, useOwnTime) }

private fun toCallStackEntry(stats: FunctionStat, profiler: ProfilerType, project: Project, useOwnTime: Boolean): CallStackEntry =
  CallStackEntry(
    NativeThread(stats.threadId, stats.threadName),
    buildCallStack(stats, profiler, project),
    if (useOwnTime) stats.ownTimeMs.toLong() else stats.totalTimeMs.toLong()
  )

/**
 * Callers come first and the function last, with paths resolved as in filtering; an unresolvable
 * file leaves a null path instead of dropping the element. Callers [a, b] of f give [a, b, f] for
 * cProfile and [f, b, a] for yappi.
 */
private fun buildCallStack(stats: FunctionStat, profiler: ProfilerType, project: Project): List<PyCallStackElement> {
  val callStack = stats.callers.map { caller ->
    PyCallStackElement(
      resolvePath(caller.file, project),
      caller.name,
      caller.line
    )
  } + PyCallStackElement(
    resolvePath(stats.file, project),
    stats.name,
    stats.line
  )

  return when (profiler) {
    ProfilerType.CPROFILE -> callStack
    ProfilerType.YAPPI -> callStack.reversed()
  }
}

private fun getRegroupFunction(profiler: ProfilerType): (List<CallStackEntry>) -> List<CallStackEntry> = when (profiler) {
  ProfilerType.CPROFILE -> ::regroupToLast
  ProfilerType.YAPPI -> ::regroupToFirst
}

private fun addEntriesToBuilder(builder: DummyCallTreeBuilder<BaseCallStackElement>, entries: List<CallStackEntry>) {
  entries.forEach { (thread, callStack, value) -> builder.addStack(thread, callStack, value) }
}

/**
 * An empty builder yields the emptyTree sentinel, which createProfileData drops. Otherwise the
 * tree is built only when the lazy provider asks for it, and each value of the built map is
 * wrapped in a rich call-tree model.
 */
private fun createCallTreeBuildingData(
  builder: DummyCallTreeBuilder<BaseCallStackElement>,
  useOwnTime: Boolean = false
): CallTreeBuildingData {
  if (builder.isEmpty()) return CallTreeProfilerData.emptyTree

  val profilingType = PythonProfilerBundle.message(
    if (useOwnTime) "profiler.type.cpu" else "profiler.type.total")

  return CallTreeBuildingData(
    profilingType,
    PyCallStackElementRenderer(),
    TimeValueMetric,
    LazyCallTreeModelProviderImpl {
      builder.buildCallTree().mapValues {
        createRichCallTreeModel(it.value)
      }
    }
  )
}

// Splits each multi-element stack into pairs with the anchor element, sharing the value evenly between them
private fun regroup(entries: List<CallStackEntry>,
                    getAnchorElement: (List<PyCallStackElement>) -> PyCallStackElement,
                    getRemainingElements: (List<PyCallStackElement>) -> List<PyCallStackElement>,
                    combineElements: (PyCallStackElement, PyCallStackElement) -> List<PyCallStackElement>): List<CallStackEntry> =
  entries.flatMap { entry ->
    with(entry) {
      // Example for regroupToLast: [a, b, c] worth 90 gives [a, c] and [b, c] worth 45 each;
      // integer division makes 7 over two pairs 3 each.
      if (callStack.size > 1) {
        val anchorElement = getAnchorElement(callStack)
        getRemainingElements(callStack).map {
          CallStackEntry(nativeThread, combineElements(it, anchorElement), value / (callStack.size - 1), true)
        }
      }
      else {
        listOf(CallStackEntry(nativeThread, callStack, value, isRegrouped))
      }
    }
  }

/**
 * The anchor is the first element, so every pair starts with it: [f, b, a] gives [f, b] and [f,
 * a].
 */
private fun regroupToFirst(entries: List<CallStackEntry>): List<CallStackEntry> =
  regroup(entries,
          { it.first() },
          { it.drop(1) },
          { element, anchor -> listOf(anchor, element) })

/**
 * The anchor is the last element, so every caller pairs as [caller, anchor].
 */
private fun regroupToLast(entries: List<CallStackEntry>): List<CallStackEntry> =
  regroup(entries,
          { it.last() },
          { it.dropLast(1) },
          { element, anchor -> listOf(element, anchor) })

/**
 * Caller is the first stack element and call is the last; a single-element stack gives a frame
 * whose caller and call are the same element.
 */
private fun createFrames(entries: List<CallStackEntry>): List<FrameEntry> =
  entries.map { entry -> FrameEntry(entry.nativeThread, entry.callStack.last(), entry.callStack.first(), entry.value) }

/**
 * Each frame goes under the first frame whose key equals its caller's comparisonKey. A frame
 * without one becomes a key with no children yet, so parentless frames are always keys. A lone
 * <module> frame called from exec is the whole graph.
 */
private fun buildGraph(processedEntries: List<CallStackEntry>): Map<FrameEntry, List<FrameEntry>> {
  val frames = createFrames(processedEntries)
  val graph = mutableMapOf<FrameEntry, MutableList<FrameEntry>>()

  val singleFrame = frames.singleOrNull()

  if (singleFrame != null && singleFrame.isSingleRootFrame()) {
    graph[singleFrame] = mutableListOf()
  } else {
    frames.forEach { frame ->
      val callerFrame = frames.find { it.key == frame.caller.comparisonKey }
      if (callerFrame != null) {
        graph.computeIfAbsent(callerFrame) { mutableListOf() }.add(frame)
      } else {
        graph.computeIfAbsent(frame) { mutableListOf() }
      }
    }
  }

  return graph
}

private fun FrameEntry.isSingleRootFrame(): Boolean {
  return call.toString() == MODULE_FRAME && caller.toString() == EXEC_FRAME
}

/**
 * Roots are keys never listed as a child; if every key is someone's child, there are no roots and
 * no stacks come out.
 */
private fun findRootNodes(graph: Map<FrameEntry, List<FrameEntry>>): Set<FrameEntry> =
  graph.keys - graph.values.flatten()

/**
 * separatedFrames is shared by all roots, so a frame's leftover time is emitted at most once in
 * the whole result.
 */
private fun buildCallStackEntries(graph: Map<FrameEntry, List<FrameEntry>>, stats: List<FunctionStat>): List<CallStackEntry> {
  val result = mutableListOf<CallStackEntry>()
  val separatedFrames = mutableSetOf<ComparisonKey>()

  for (root in findRootNodes(graph)) {
    buildCallStackEntriesDfs(graph, result, stats, separatedFrames, mutableListOf(root), root.value)
  }

  return result
}

/**
 * For the first frame, a caller other than exec is put before its call when a stat's name equals
 * the caller's text form. For example, frames (main→foo) and (foo→bar) with a stat named main give
 * [main, foo, bar].
 */
private fun createCallStackEntry(frames: List<FrameEntry>,
                                 value: Long,
                                 stats: List<FunctionStat>): CallStackEntry {
  val callStack = mutableListOf<PyCallStackElement>()

  frames.forEachIndexed { index, frame ->
    if (index == 0 && frame.caller.toString() != EXEC_FRAME) {
      val isMainCall = stats.any { it.name == frame.caller.toString() }
      if (isMainCall) {
        callStack += listOf(frame.caller, frame.call)
        return@forEachIndexed
      }
    }
    callStack += frame.call
  }

  val names = listOf(MODULE_FRAME, EXEC_FRAME)
  // When the text after the last '/' of the first element is neither frame name, or is null for an
  // empty stack, the module element is put in front; stacks built from several frames are flagged
  // as regrouped.
  val moduleName = callStack.firstOrNull()?.toString()?.split("/")?.last()

  if (names.contains(moduleName) == false) {
    callStack.add(0, MODULE_CALLSTACK_ELEMENT)
  }

  return CallStackEntry(frames.first().nativeThread, callStack, value, frames.size > 1)
}

/**
 * Each leaf emits its path valued by its own frame value, since every descent passes the child's
 * value on as accumulatedValue.
 */
private fun buildCallStackEntriesDfs(graph: Map<FrameEntry, List<FrameEntry>>,
                                     result: MutableList<CallStackEntry>,
                                     stats: List<FunctionStat>,
                                     separatedFrames: MutableSet<ComparisonKey>,
                                     path: MutableList<FrameEntry>,
                                     accumulatedValue: Long) {
  val currentFrame = path.last()
  val children = graph.getOrDefault(currentFrame, emptyList())
  val sumOfChildValues = children.sumOf { it.value }

  if (children.isEmpty()) {
    result += createCallStackEntry(path, accumulatedValue, stats)
  } else {
    children.forEach { child ->
      // The frame's own time not covered by its children is emitted once as a separate entry
      if (currentFrame.value > sumOfChildValues && currentFrame.key !in separatedFrames) {
        // Example: a frame worth 100 with children worth 30 and 50 emits its path with 20 before
        // the first child, then walks both children.
        result += createCallStackEntry(path, currentFrame.value - sumOfChildValues, stats)
        separatedFrames += currentFrame.key
        // This branch recurses on a copy of the path; the other branch appends and removes the
        // child around the call, so path is as before once it returns.
        buildCallStackEntriesDfs(graph, result, stats, separatedFrames, (path + child).toMutableList(), child.value)
      } else {
        path += child
        buildCallStackEntriesDfs(graph, result, stats, separatedFrames, path, child.value)
        path.removeAt(path.lastIndex)
      }
    }
  }
}

/**
 * Test variant that keeps stats by an explicit file list rather than project content and has no
 * <module> fallback.
 */
@TestOnly
@ApiStatus.Internal
suspend fun generateCallStackEntries(functionStats: List<FunctionStat>,
                                     profiler: ProfilerType,
                                     fileNames: List<Path>,
                                     project: Project,
                                     useOwnTime: Boolean = false): List<CallStackEntry> {
  val filteredStats = filterRelevantStats(functionStats, fileNames, useOwnTime)
  return processStats(filteredStats, profiler, useOwnTime, project)
}

/**
 * In the total-time branch the stat's file, read with Paths.get, must also be listed in fileNames.
 */
@TestOnly
private fun filterRelevantStats(
  functionStats: List<FunctionStat>,
  fileNames: List<Path>,
  useOwnTime: Boolean
): List<FunctionStat> = functionStats.filter { stats ->
  if (useOwnTime) stats.ownTimeMs > 0 else stats.totalTimeMs > 0 && fileNames.contains(Paths.get(stats.file))
}
