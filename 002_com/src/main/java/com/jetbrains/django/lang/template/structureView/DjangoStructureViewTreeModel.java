/*
 * Structure view model for Django templates written over XML markup. It keeps two trees of one
 * file: myFile, the data-language tree that the base class searches for the element at the caret,
 * and myDjangoPsi, the template-language tree. getRoot builds the merged XML and Django tree,
 * except for DTD files. getCurrentEditorElement refines the caret element: tags go through the
 * registered XmlTag extensions, and template fragments are resolved to the Django element under
 * the caret.
 */
package com.jetbrains.django.lang.template.structureView;

import com.intellij.ide.structureView.StructureViewExtension;
import com.intellij.ide.structureView.StructureViewFactoryEx;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.TextEditorBasedStructureViewModel;
import com.intellij.ide.structureView.impl.xml.DtdFileTreeElement;
import com.intellij.ide.util.treeView.smartTree.Sorter;
import com.intellij.jinja.template.psi.DjangoTemplatePsiUtil;
import com.intellij.lang.dtd.DTDLanguage;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.templateLanguages.OuterLanguageElement;
import com.intellij.psi.templateLanguages.OuterLanguageElementImpl;
import com.intellij.psi.xml.XmlAttlistDecl;
import com.intellij.psi.xml.XmlConditionalSection;
import com.intellij.psi.xml.XmlElementDecl;
import com.intellij.psi.xml.XmlEntityDecl;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoStructureViewTreeModel extends TextEditorBasedStructureViewModel {
  @NotNull private final XmlFile myFile;
  @NotNull private final PsiFile myDjangoPsi;
  /**
   * PSI types the base model accepts as caret elements; OuterLanguageElement lets template
   * fragments embedded in the XML tree be matched and then resolved further in
   * getCurrentEditorElement.
   */
  private static final Class[] myClasses = { XmlTag.class, XmlFile.class, XmlEntityDecl.class,
    XmlElementDecl.class, XmlAttlistDecl.class, XmlConditionalSection.class, OuterLanguageElement.class };
  private static final Sorter[] mySorters = new Sorter[]{Sorter.ALPHA_SORTER};

  public DjangoStructureViewTreeModel(@NotNull XmlFile file, @NotNull PsiFile psi, @Nullable Editor editor) {
    super(editor, file);
    myFile = file;
    myDjangoPsi = psi;
  }

  @Override
  @NotNull
  public StructureViewTreeElement getRoot() {
    // DTD files get the platform's plain DTD tree, and the Django merging is skipped.
    if (myFile.getLanguage() == DTDLanguage.INSTANCE) {
      return new DtdFileTreeElement(myFile);
    }

    return new DjangoXmlFileTreeElement(myFile, myDjangoPsi);
  }

  @Override
  public boolean shouldEnterElement(final Object element) {
    // Only tags that have sub tags are entered. Leaf tags and all non-tag elements are not.
    return element instanceof XmlTag && ((XmlTag)element).getSubTags().length > 0;
  }

  @Override
  protected PsiFile getPsiFile() {
    // Returns the XML tree, not the Django one, so the base class looks up caret elements among
    // XML PSI matching myClasses.
    return myFile;
  }

  @Override
  protected Class @NotNull [] getSuitableClasses() {
    return myClasses;
  }

  @Override
  public Object getCurrentEditorElement() {
    Object editorElement = super.getCurrentEditorElement();
    if (editorElement instanceof XmlTag) {
      // Each registered XmlTag extension may replace the tag. The first non-null result wins, in
      // the order the extensions are returned.
      final Collection<StructureViewExtension> structureViewExtensions =
        StructureViewFactoryEx.getInstanceEx(myFile.getProject()).getAllExtensions(XmlTag.class);
      for (StructureViewExtension extension : structureViewExtensions) {
        final Object element = extension.getCurrentEditorElement(getEditor(), (PsiElement)editorElement);
        if (element != null) {
          return element;
        }
      }
    } else if (editorElement instanceof OuterLanguageElementImpl) {
      // TextRange.contains takes start inclusive and end exclusive. With a caret at 20 and Django
      // elements spanning 10–20 and 20–30, the second one is returned.
      int offset = getEditor().getCaretModel().getOffset();
      List<PsiElement> list = DjangoTemplatePsiUtil.findAllDjangoElementsInsideOuterLanguageElement((OuterLanguageElementImpl)editorElement, myDjangoPsi);
      for(PsiElement e : list){
        if(e.getTextRange().contains(offset)){
          return e;
        }
      }
    }

    // Fallback when the element is neither a tag nor a fragment, or when no extension or Django
    // element matched.
    return editorElement;
  }

  @Override
  public Sorter @NotNull [] getSorters() {
    return mySorters;
  }
}
