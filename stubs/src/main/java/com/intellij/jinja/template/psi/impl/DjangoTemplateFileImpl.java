// Stand-in for the host platform: a parsed template file.
package com.intellij.jinja.template.psi.impl;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.tree.IFileElementType;

public class DjangoTemplateFileImpl extends PsiFileBase {
  private final FileType myFileType;

  public DjangoTemplateFileImpl(FileViewProvider viewProvider, IFileElementType elementType, FileType fileType) {
    super(viewProvider, DjangoTemplateLanguage.INSTANCE);
    myFileType = fileType;
  }

  @Override
  public FileType getFileType() {
    return myFileType;
  }
}
