// Stand-in for the host platform: the indexes are being built.
package com.intellij.openapi.project

class IndexNotReadyException : RuntimeException()
