// Stand-in for the host platform: how a documentation target shows.
package com.intellij.platform.backend.presentation

class TargetPresentation(val presentableText: String)
