// Stand-in for the rd protocol models: the client selects a file in the project view, by id or by path.
package com.jetbrains.codeWithMe.model

abstract class RdProjectViewSelectFromFrontend(val requestFocus: Boolean)

class RdProjectViewSelectByFileId(val fileId: com.jetbrains.rd.ide.model.RdFileId, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)

class RdProjectViewSelectByPath(val path: String, requestFocus: Boolean) : RdProjectViewSelectFromFrontend(requestFocus)
