package com.intellij.python.scientific.figures.base

import com.intellij.openapi.project.Project
import javax.swing.Icon

/** A figure of the Plots tool window: its project and the icon of its thumbnail. */
abstract class FigureBase(val project: Project, val icon: Icon)
