// Stand-in for the rd protocol models: where a delegated action is called.
package com.jetbrains.rd.ide.model

enum class ActionCallStrategyKind { Backend, BackendWhenAvailableByHint, FrontendFirst }
