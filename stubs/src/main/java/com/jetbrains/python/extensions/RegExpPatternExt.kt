// Stand-in for the host platform: a regular-expression element as a java.util.regex pattern.
package com.jetbrains.python.extensions

import org.intellij.lang.regexp.psi.RegExpPattern
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/** The compiled pattern, or null when Java cannot compile it. */
fun RegExpPattern.asPattern(): Pattern? = try { Pattern.compile(text) } catch (e: PatternSyntaxException) { null }
