// Stand-in for the host platform: the rd model of a request the frontend sends to the backend.
package com.jetbrains.rd.ide.model

open class RdRequest
