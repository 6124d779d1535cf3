// Stand-in for the rd protocol models: the model of an action timestamp.
package com.jetbrains.rd.ide.model

abstract class ActionTimestampModel
