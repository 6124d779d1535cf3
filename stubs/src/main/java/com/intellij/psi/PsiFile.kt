// Stand-in for the host platform: the syntax tree of a file.
package com.intellij.psi

interface PsiFile
