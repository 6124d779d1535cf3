// Stand-in for the host platform: finds the file injected into a host element (the stand-in injects regular expressions into Python strings).
package com.intellij.psi.impl.source.tree.injected;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import org.intellij.lang.regexp.RegExpFile;
import org.intellij.lang.regexp.RegExpFileType;

public final class InjectedLanguageUtil {
  private InjectedLanguageUtil() {
  }

  /** The string's value parsed in the language whose files are of the class (regular expressions, or a registered parser definition's). */
  public static <T extends PsiFile> T findInjectedFile(PsiElement host, Class<T> fileClass) {
    // Only Python strings act as hosts here, parsed anew per call; the platform returns files its
    // injectors built.
    if (!(host instanceof PyStringLiteralExpression)) return null;
    String value = ((PyStringLiteralExpression)host).getStringValue();
    PsiFileFactory factory = PsiFileFactory.getInstance(host.getProject());
    if (fileClass == RegExpFile.class) return fileClass.cast(factory.createFileFromText("injected.regexp", RegExpFileType.INSTANCE, value));
    var application = com.intellij.openapi.application.ApplicationManager.getApplication();
    for (var bean : application.extensionBeans("com.intellij.lang.parserDefinition")) {
      com.intellij.lang.ParserDefinition definition;
      try {
        definition = (com.intellij.lang.ParserDefinition)Class.forName(bean.getAttributes().get("implementationClass"), true,
                                                                      InjectedLanguageUtil.class.getClassLoader()).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      PsiFile file = factory.createFileFromText("injected", definition.getFileNodeType().getLanguage(), value);
      if (fileClass.isInstance(file)) return fileClass.cast(file);
    }
    return null;
  }
}
