// Stand-in for the host platform: the type of a file.
package com.intellij.openapi.fileTypes

interface FileType
