// Stand-in for the host platform: where the client's distribution is downloaded from.
package com.intellij.remoteDev.connection

class JetBrainsClientDownloadInfo
