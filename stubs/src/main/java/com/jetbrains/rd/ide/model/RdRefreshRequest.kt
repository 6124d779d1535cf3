// Stand-in for the host platform: the rd model of a request to refresh the backend's files.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
