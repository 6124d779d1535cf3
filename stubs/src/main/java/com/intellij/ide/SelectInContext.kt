// Stand-in for the host platform: what a select-in action selects.
package com.intellij.ide

interface SelectInContext
