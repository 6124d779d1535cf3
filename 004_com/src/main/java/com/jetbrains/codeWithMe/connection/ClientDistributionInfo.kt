/*
 * Holds the description of a client distribution as a kotlinx.serialization data class:
 * identifiers, download entries for the client, runtime and extra artifacts, relative paths and a
 * plugin set.
 */
package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from decoded input, while the rest must be present,
 * including nullable ones without defaults. The two ERROR-level deprecated URLs are still
 * serialized, but any Kotlin source that references them fails to compile.
 */
@Serializable
data class ClientDistributionInfo(
  val clientId: String,
  val clientName: String,
  val clientDownload: DownloadInfo? = null,
  val jreDownload: DownloadInfo? = null,
  val clientRelativePath: String,
  @Deprecated(
    message = "Do not use, only compatibleClientUrl defines a unique ID for client",
    level = DeprecationLevel.ERROR
  )
  val compatibleClientUrl: String,
  val clientBuildNumber: String?,
  @Deprecated(
    message = "Do not use, only compatibleJreUrl defines a unique ID for jre",
    level = DeprecationLevel.ERROR
  )
  val compatibleJreUrl: String?,
  val jbrInfo: JbrInfo? = null,
  val clientArtifacts: List<DownloadInfo>,
  val extraArtifact: DownloadInfo? = null,
  val runtimeInfo: RuntimeInfo? = null,
  val plugins: Set<CodeWithMePlugin>,
  val launcherUrl: String? = null,
  val launcherPath: String? = null,
  val agentDownload: DownloadInfo? = null,
)
