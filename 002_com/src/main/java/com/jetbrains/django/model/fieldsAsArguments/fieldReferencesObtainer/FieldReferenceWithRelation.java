/*
 * Models a field reference that keeps its PyType and the Django relation it came through: the
 * relation type, a follow flag and an optional back-relation name. The back-relation name is
 * exposed as a name to ban only when the relation is not many-to-many.
 */
package com.jetbrains.django.model.fieldsAsArguments.fieldReferencesObtainer;

import com.intellij.psi.PsiElement;
import com.jetbrains.django.model.relationalKeys.DjangoRelationType;
import com.jetbrains.python.psi.types.PyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class FieldReferenceWithRelation extends FieldReference<PyType> {

  @NotNull
  private final DjangoRelationType myRelationType;
  private final boolean myFollow;
  @Nullable
  private final String myBackRelationName;

  FieldReferenceWithRelation(@NotNull PyType type,
                             @NotNull PsiElement element,
                             boolean addToResult,
                             @NotNull DjangoRelationType relationType,
                             boolean follow,
                             @Nullable String backRelationName) {
    super(type, element, addToResult);
    myRelationType = relationType;
    myFollow = follow;
    myBackRelationName = backRelationName;
  }

  @NotNull
  DjangoRelationType getRelationType() {
    return myRelationType;
  }

  boolean isFollow() {
    return myFollow;
  }

  @Nullable
  String getBackRelationNameToBan() {
    // For MANY_TO_MANY the stored name is dropped and null is returned. For example, a ONE_TO_MANY
    // reference with back name "x" yields "x", while the same name on a MANY_TO_MANY reference
    // yields null.
    return myRelationType != DjangoRelationType.MANY_TO_MANY ? myBackRelationName : null;
  }
}
