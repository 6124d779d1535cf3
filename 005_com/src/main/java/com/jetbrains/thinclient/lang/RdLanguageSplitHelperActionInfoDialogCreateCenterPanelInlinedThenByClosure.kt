/*
 * Compares ModuleInfo values with a given primary comparator and falls back to moduleName when
 * that comparator returns 0; InfoDialog.lines() uses it with moduleType as the primary key.
 */
package com.jetbrains.thinclient.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import kotlin.comparisons.compareValues

// Uses the module name to break ties left by the primary comparator.
class RdLanguageSplitHelperActionInfoDialogCreateCenterPanelInlinedThenByClosure(
    private val primary: Comparator<RdLanguageSplitHelper.Companion.ModuleInfo>,
) : Comparator<RdLanguageSplitHelper.Companion.ModuleInfo> {
    override fun compare(a: RdLanguageSplitHelper.Companion.ModuleInfo, b: RdLanguageSplitHelper.Companion.ModuleInfo): Int {
        val primaryComparisonResult = primary.compare(a, b)
        if (primaryComparisonResult != 0) {
            return primaryComparisonResult
        }
        // compareValues puts null before non-null; equal types with names "a" and "b" give a
        // negative result, so "a" comes first.
        return compareValues(a.moduleName, b.moduleName)
    }
}
