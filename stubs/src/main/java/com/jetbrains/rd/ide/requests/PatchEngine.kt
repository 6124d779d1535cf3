// Stand-in for the rd platform: the patch engine (its log category).
package com.jetbrains.rd.ide.requests

abstract class PatchEngine
