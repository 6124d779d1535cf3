// Stand-in for the rd protocol models: the quick documentation of an element.
package com.jetbrains.rd.ide.model

class QuickDocElementInfo(
  title: String,
  hint: String?,
  val descriptionHtml: String? = null,
  val locationText: String? = null,
  val locationIcon: IconModel? = null,
)
