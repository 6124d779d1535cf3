/*
 * Sources of template references; the facade uses them to choose which files each manager scans.
 */
package com.jetbrains.django.model.viewManagemenet;

public enum TemplateReferenceType {
  FROM_VIEW_FILE,
  FROM_URL_FILE
}
