// Stand-in for the rd protocol models: where code vision entries stand, as the backend sends it.
package com.jetbrains.rd.ide.model

enum class CodeVisionAnchorKindModel { Top, Right, NearScroll, EmptySpace, Default }
