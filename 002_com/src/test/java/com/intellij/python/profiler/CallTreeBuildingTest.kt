/*
 * Feeds cProfile-style function statistics, linked to their callers, into the profiler's call
 * stack and call tree builders for a project with one file. Only functions in that file appear by
 * name in the stacks. The tree sums each node's stacks beneath it. A statistics list with no
 * project function still yields the module's stack.
 */
package com.intellij.python.profiler

import com.intellij.profiler.model.NativeThread
import com.intellij.python.profiler.calltree.CallTreeProfilerData
import com.intellij.python.profiler.calltree.ProfilerType
import com.intellij.python.profiler.calltree.createProfileData
import com.intellij.python.profiler.calltree.generateCallStackEntries
import com.jetbrains.django.DjangoProject
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class CallTreeBuildingTest {
  @Test
  fun `cProfile statistics of the project's files become call stacks and a call tree`(@TempDir root: Path) = runBlocking {
    val site = DjangoProject(root)
    val app = site.file("app.py", "app").virtualFile.path
    // exec lies outside the project and decode sits in a library path, so neither is named in any
    // stack; the stack for work starts at <module>.
    val exec = FunctionStat("~", "<built-in method builtins.exec>", 0, 0.0, 100.0)
    val module = FunctionStat(app, "<module>", 1, 10.0, 100.0, listOf(exec))
    val work = FunctionStat(app, "work", 5, 80.0, 90.0, listOf(module))
    val library = FunctionStat("/usr/lib/python3/json/decoder.py", "decode", 3, 10.0, 10.0, listOf(work))
    val stats = listOf(module, work, library)

    val entries = generateCallStackEntries(stats, ProfilerType.CPROFILE, site.project)
    assertEquals(listOf(listOf("<module>") to 10L, listOf("<module>", "work") to 90L), entries.map { e -> e.callStack.map { it.name } to e.value })

    // The one Statistics tab yields a single call tree, labelled Total Time.
    val data = createProfileData(stats, listOf(ProfilerTabInfo("Statistics")), ProfilerType.CPROFILE, site.project) as CallTreeProfilerData
    val tree = data.callTrees.single()
    assertEquals("Total Time", tree.profilingType)
    // All stacks land under one thread, keyed here as thread 0 named MainThread, and the root's
    // only child is <module>.
    val moduleNode = tree.modelProvider.models.getValue(NativeThread("0", "MainThread")).root.children.values.single()
    // The module node's 100 is its own stack's 10 plus its child's 90.
    assertEquals(100L, moduleNode.value)
    assertEquals(listOf(90L), moduleNode.children.values.map { it.value })
    // nothing of the project's own: all the time is the module's
    assertEquals(listOf(listOf("<module>") to 10L),
                 generateCallStackEntries(listOf(library), ProfilerType.CPROFILE, site.project).map { e -> e.callStack.map { it.name } to e.value })
  }
}
