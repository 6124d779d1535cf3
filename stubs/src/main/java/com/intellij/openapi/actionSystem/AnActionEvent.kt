// Stand-in for the host platform: the event an action is updated or performed with.
package com.intellij.openapi.actionSystem

open class AnActionEvent @JvmOverloads constructor(val presentation: Presentation, val dataContext: DataContext, val place: String = "") {
  constructor(dataContext: DataContext, place: String) : this(Presentation(), dataContext, place)

  fun getProject(): com.intellij.openapi.project.Project? = dataContext.getData(CommonDataKeys.PROJECT)

  fun <T> getData(key: DataKey<T>): T? = dataContext.getData(key)

  companion object {
    @JvmStatic fun createEvent(action: AnAction, dataContext: DataContext, presentation: Any?, place: String, uiKind: ActionUiKind,
                               event: java.awt.event.InputEvent?): AnActionEvent = AnActionEvent(dataContext, place)
  }
}
