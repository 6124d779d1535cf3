// Stand-in for the host platform: a file whose language (substitution) may have changed; the client asks for it again.
package com.intellij.platform.split.lang

data class FileLanguageUpdate(val fileUrl: String)
