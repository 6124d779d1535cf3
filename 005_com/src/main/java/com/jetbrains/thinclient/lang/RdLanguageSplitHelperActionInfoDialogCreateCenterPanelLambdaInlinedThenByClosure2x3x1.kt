/*
 * Compares ExtensionInfo values with a given primary comparator; when that comparator returns 0,
 * it orders them by implementation count, highest first. InfoDialog.lines() passes extensionPoint
 * as the primary key.
 */
package com.jetbrains.thinclient.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import kotlin.comparisons.compareValues

// Breaks ties left by the primary comparator by putting extensions with more implementations first.
class RdLanguageSplitHelperActionInfoDialogCreateCenterPanelLambdaInlinedThenByClosure2x3x1(
    private val primary: Comparator<RdLanguageSplitHelper.Companion.ExtensionInfo>,
) : Comparator<RdLanguageSplitHelper.Companion.ExtensionInfo> {
    override fun compare(a: RdLanguageSplitHelper.Companion.ExtensionInfo, b: RdLanguageSplitHelper.Companion.ExtensionInfo): Int {
        val primaryComparisonResult = primary.compare(a, b)
        if (primaryComparisonResult != 0) {
            return primaryComparisonResult
        }
        // Negating the counts reverses the order: sizes 3 and 1 become -3 and -1, which gives a
        // negative result, so the extension with 3 comes first.
        return compareValues(-a.implementationList.size, -b.implementationList.size)
    }
}
