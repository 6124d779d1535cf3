package com.jetbrains.clones.languagescope.common

import com.jetbrains.clones.configuration.DuplicateInspectionConfiguration

/**
 * The inspection options most languages share: the smallest reported size and whether the
 * inspection is on.
 */
class CommonDuplicateInspectionConfiguration(override var minSize: Int, var enabled: Boolean) : DuplicateInspectionConfiguration
