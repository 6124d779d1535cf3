// Stand-in for the rd protocol models: the status bar named in an action's data context.
package com.jetbrains.rd.ide.model

class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?) : ActionTimestampModel()
