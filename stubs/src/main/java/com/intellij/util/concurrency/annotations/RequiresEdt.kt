// Stand-in for the host platform: marks code that runs on the UI thread.
package com.intellij.util.concurrency.annotations

annotation class RequiresEdt
