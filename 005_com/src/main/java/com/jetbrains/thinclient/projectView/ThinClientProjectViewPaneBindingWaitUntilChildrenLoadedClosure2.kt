package com.jetbrains.thinclient.projectView

internal class ThinClientProjectViewPaneBindingWaitUntilChildrenLoadedClosure2(
  private val binding: ThinClientProjectViewPaneBinding,
  private val parentId: Int?,
) : suspend (Unit) -> Boolean {
  // Reports whether the children of the given parent node have already been loaded
  override suspend operator fun invoke(p1: Unit): Boolean {
    return synchronized(binding.nodesWithChildrenLoaded) {
      parentId in binding.nodesWithChildrenLoaded
    }
  }

}
