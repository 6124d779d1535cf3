// Stand-in for the rd protocol models: which console filters apply.
package com.jetbrains.rd.ide.model

enum class FilterKind { StackTrace, Console, All }
