/*
 * Ties an action timestamp to a project id: it carries a ProjectTimestampModel built from that id,
 * and on request resolves the id back to a Project through the current client's sessions.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.ProjectTimestampModel
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.client.getProjectSession
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey

class ProjectTimestamp(val projectId: RdProjectId) : ActionTimestamp<ProjectTimestampModel>(
	NAME, ProjectTimestampModel(projectId)
) {
	override fun getData(): Project? {
			// Resolve the project through the current client's session for this project id
			val projectSession = ClientSessionsUtil.getCurrentSession(getApplication()).getProjectSession(projectId)
			// Null when the current client has no session for this project id.
			return projectSession?.project
	}

	companion object {
		/**
		 * The key reuses the name of the standard project data key.
		 */
		val NAME = ActionTimestampKey<ProjectTimestamp, ProjectTimestampModel>(CommonDataKeys.PROJECT.name)
	}
}
