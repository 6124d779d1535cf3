// Stand-in for the rd protocol models: a project named in an action's data context.
package com.jetbrains.rd.ide.model

class ProjectTimestampModel(val projectId: RdProjectId) : ActionTimestampModel()
