// Stand-in for the host platform: what usages are searched for.
package com.intellij.usages

interface UsageTarget
