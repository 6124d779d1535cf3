// Stand-in for the rd protocol models: a step of a patch sent to the client.
package com.jetbrains.rd.ide.model

abstract class RdPatchItem
