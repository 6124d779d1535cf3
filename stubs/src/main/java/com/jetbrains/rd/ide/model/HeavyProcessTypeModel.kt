// Stand-in for the rd protocol models: the kind of a heavy process.
package com.jetbrains.rd.ide.model

enum class HeavyProcessTypeModel { INDEXING, SYNCING, PROCESSING }
