// Stand-in for the host platform: the view of the usages of a search.
package com.intellij.usages

import com.intellij.openapi.Disposable

interface UsageView : Disposable
