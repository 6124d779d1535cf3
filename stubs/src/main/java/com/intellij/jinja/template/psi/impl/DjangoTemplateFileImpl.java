// Stand-in for the host platform: a parsed template file.
package com.intellij.jinja.template.psi.impl;

import com.intellij.psi.PsiFile;

public interface DjangoTemplateFileImpl extends PsiFile {
}
