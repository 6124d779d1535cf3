// Stand-in for the host platform: the event an action is updated or performed with.
package com.intellij.openapi.actionSystem

open class AnActionEvent(val presentation: Presentation, val dataContext: DataContext) {
  fun getProject(): com.intellij.openapi.project.Project? = dataContext.getData(CommonDataKeys.PROJECT)

  fun <T> getData(key: DataKey<T>): T? = dataContext.getData(key)
}
