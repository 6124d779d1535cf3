// Stand-in for the host platform: the client follows the host's language substitutions.
package com.intellij.platform.split.lang

import com.intellij.platform.project.ProjectId
import kotlinx.coroutines.flow.Flow

interface LanguageSubstitutionRemoteApi {
  suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate>
}
