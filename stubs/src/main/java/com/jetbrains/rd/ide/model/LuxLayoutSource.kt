// Stand-in for the rd protocol models (Lux): which side lays a panel out.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Backend, Frontend }
