// Stand-in for the host platform: a quick fix or intention.
package com.intellij.codeInsight.intention

interface IntentionAction {
  val text: String
}
