/*
 * Turns content dropped on the Plots tool window back into a figure when it is an
 * ImageDockableContent. The new ImageFigure uses the image as key, this factory's project, and no
 * search key, so no newer figure replaces its tab.
 */
package com.intellij.python.scientific.figures.image

import com.intellij.openapi.project.Project
import com.intellij.python.scientific.figures.DockableContentFigureFactory
import com.intellij.python.scientific.figures.base.FigureBase
import com.intellij.ui.docking.DockableContent

/** Takes image plots dropped on the Plots tool window back as image figures. */
class ImageDockableContentFigureFactory(private val project: Project) : DockableContentFigureFactory {
  override fun isApplicable(content: DockableContent<*>): Boolean = content is ImageDockableContent

  /**
   * Any other content yields null.
   */
  override fun createFigure(content: DockableContent<*>): FigureBase? =
    (content as? ImageDockableContent)?.let { ImageFigure.createDefault(it.key, project, null) }
}
