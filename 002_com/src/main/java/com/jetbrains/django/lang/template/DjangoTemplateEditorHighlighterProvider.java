/*
 * Supplies editors with a Django template highlighter for whatever file type they request, always
 * configured for the Django template language.
 */
package com.jetbrains.django.lang.template;

import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.highlighting.DjangoTemplateEditorHighlighter;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.fileTypes.EditorHighlighterProvider;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoTemplateEditorHighlighterProvider implements EditorHighlighterProvider {
  @Override
  public EditorHighlighter getEditorHighlighter(@Nullable Project project,
                                                @NotNull FileType fileType,
                                                @Nullable VirtualFile virtualFile,
                                                @NotNull EditorColorsScheme colors) {
    // The project and file are passed through even when null, and a new highlighter is built on
    // each call with the editor's colour scheme.
    return new DjangoTemplateEditorHighlighter(colors, project, virtualFile, DjangoTemplateLanguage.INSTANCE, null);
  }
}
