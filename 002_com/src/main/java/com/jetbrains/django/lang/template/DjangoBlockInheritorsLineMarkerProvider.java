/*
 * Adds a gutter marker to a Django template block name when a definitions search finds matching
 * blocks, and lets the user click it to jump to them. Nothing is produced in the fast pass; all
 * work happens in the slow pass because the search may be expensive. The click handler shows the
 * found blocks in a popup, each listed by its file name and file icon.
 */
package com.jetbrains.django.lang.template;

import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.codeInsight.daemon.LineMarkerProvider;
import com.intellij.codeInsight.daemon.impl.PsiElementListNavigator;
import com.intellij.icons.AllIcons;
import com.intellij.ide.util.DefaultPsiElementCellRenderer;
import com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl;
import com.intellij.openapi.editor.markup.GutterIconRenderer;
import com.intellij.psi.NavigatablePsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.ui.DjangoBundle;

import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class DjangoBlockInheritorsLineMarkerProvider implements LineMarkerProvider {
  @Override
  public LineMarkerInfo<?> getLineMarkerInfo(@NotNull PsiElement element) {
    // Returning null defers every marker to collectSlowLineMarkers.
    return null;
  }

  @Override
  public void collectSlowLineMarkers(@NotNull List<? extends PsiElement> elements,
                                     @NotNull Collection<? super LineMarkerInfo<?>> result) {
    for (PsiElement element : elements) {
      if (element instanceof Jinja2BlockNameImpl) {
        collectClassMarkers(result, (Jinja2BlockNameImpl) element);
      }
    }
  }

  private static void collectClassMarkers(Collection<? super LineMarkerInfo<?>> result,
                                            Jinja2BlockNameImpl django2BlockName) {
    List<Jinja2BlockNameImpl> items = DjangoBlockInheritanceIndex.getItemsByName(django2BlockName);
    // No marker is added when nothing is found, so block names with no matching definitions show
    // no icon.
    if (items.isEmpty()) {
      return;
    }
    result.add(createImplementationMarker(django2BlockName, items));
  }

  @NotNull
  private static LineMarkerInfo<?> createImplementationMarker(Jinja2BlockNameImpl django2BlockName,
                                                              List<? extends Jinja2BlockNameImpl> items) {
    // The marker is anchored on the first leaf of the name element rather than on the composite
    // element itself.
    PsiElement markerElement = PsiTreeUtil.getDeepestFirst(django2BlockName);
    return new LineMarkerInfo<>(
      markerElement,
      markerElement.getTextRange(),
      AllIcons.Gutter.ImplementedMethod,
      (e) -> DjangoBundle.message("django.block.is.overridden"),
      (mouseEvent, e) -> {
        // Targets can be deleted or edited between computing the marker and the click, so invalid
        // elements are dropped first; this mutates the list returned by getItemsByName, and the
        // count in the title reflects the pruned size.
        items.removeIf(b -> !b.isValid());
        PsiElementListNavigator.openTargets(
          mouseEvent,
          items.toArray(NavigatablePsiElement.EMPTY_NAVIGATABLE_ELEMENT_ARRAY),
          DjangoBundle.message("django.block.inheritors.navigation.title", django2BlockName.getName(), items.size()),
          DjangoBundle.message("django.block.inheritors.navigation.findUsage.title", django2BlockName.getName()),
          new BlockCellRenderer()
        );
      },
      GutterIconRenderer.Alignment.RIGHT);
  }

  private static class BlockCellRenderer extends DefaultPsiElementCellRenderer {
    @Override
    public String getElementText(PsiElement element) {
      // Entries are labelled by file name, falling back to the default text when the element has
      // no containing file.
      PsiFile psiFile = element.getContainingFile();
      if (psiFile != null ) return psiFile.getName();
      return super.getElementText(element);
    }

    @Override
    protected Icon getIcon(PsiElement element) {
      PsiFile psiFile = element.getContainingFile();
      if (psiFile != null ) return psiFile.getIcon(getIconFlags());
      return super.getIcon(element);
    }
  }
}
