// Stand-in for the host platform: a component that puts its data into an action's data context.
package com.intellij.openapi.actionSystem

interface UiDataProvider {
  fun uiDataSnapshot(sink: DataSink)
}
