// Stand-in for the host platform: the rd model of a request to save all of the backend's documents.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
