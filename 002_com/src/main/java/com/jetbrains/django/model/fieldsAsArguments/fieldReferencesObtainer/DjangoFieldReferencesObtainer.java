/*
 * Builds a map from Django lookup names (fields, "_id" keys, reverse relation names and nested
 * "relation__field" paths) to a pair of the entry's type and a weak reference to its declaring
 * element. The public entry points first find a model class, either given directly or derived from
 * a method reference through qualifier type data, a manager index or resolution of the callee. A
 * short-lived instance holding the type context and directions then walks that model. At each
 * level it merges reverse relations with fields and direct relations, keeps only the entries
 * flagged for output, and recurses into the followed relations. When it recurses, it passes a
 * back-relation name to ban at the next level.
 */
package com.jetbrains.django.model.fieldsAsArguments.fieldReferencesObtainer;

import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.django.codeInsight.DjangoTypeProvider;
import com.jetbrains.django.model.DjangoModel;
import com.jetbrains.django.model.modelApi.DjangoModelClass;
import com.jetbrains.django.model.relationalKeys.DjangoKeyRelationInfo;
import com.jetbrains.django.model.relationalKeys.DjangoRelationType;
import com.jetbrains.django.model.stubs.manager.DjangoManagerIndex;
import com.jetbrains.python.codeInsight.PyCustomMember;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyBuiltinCache;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyTypeUtil;
import com.jetbrains.python.psi.types.PyUnionType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoFieldReferencesObtainer {
  /**
   * Levels 0 and 1 recurse and level 2 does not, so nested keys have at most three segments, such
   * as a__b__c.
   */
  private static final int MAX_LOOKUP_LEVEL = 2;
  /**
   * Checked against the size of the result before each recursion starts. It limits how many new
   * sub-walks begin, not the final size, so a single walk can push the result past 500.
   */
  private static final int MAX_LOOKUPS_TO_DIG = 500;
  @NotNull private final TypeEvalContext myContext;
  @NotNull private final FieldReferencesDirections myDirections;

  /**
   * Private, so each public call creates its own instance and the context and directions stay
   * fixed for the whole walk.
   */
  private DjangoFieldReferencesObtainer(@NotNull TypeEvalContext context, @NotNull FieldReferencesDirections directions) {
    myContext = context;
    myDirections = directions;
  }

  @NotNull
  public static Map<String, Pair<PyType, WeakReference<PsiElement>>> getFieldReferencesForMethod(@NotNull PyReferenceExpression methodReference,
                                                                                                 @NotNull TypeEvalContext context,
                                                                                                 @NotNull FieldReferencesDirections directions) {
    PyClass model = null;
    PyReferenceExpression currentMethodReference = methodReference;
    // Walk back through chained calls until one of them reveals the model
    while (currentMethodReference != null) {
      model = DjangoFieldReferencesObtainer.getModel(currentMethodReference, context);
      if (model != null) {
        break;
      }
      // When the current reference gives no model, its qualifier is tried if it is a call. For
      // a.objects.filter(x=1).exclude, the callee of filter(...) is tried next. The loop stops
      // when the qualifier is not a call or its callee is not a reference.
      PyCallExpression parentCall = PyUtil.as(currentMethodReference.getQualifier(), PyCallExpression.class);
      if (parentCall != null) {
        currentMethodReference = PyUtil.as(parentCall.getCallee(), PyReferenceExpression.class);
      }
      else {
        break;
      }
    }
    // If no reference in the chain yields a model, the result is an empty map.
    if (model == null) {
      return Collections.emptyMap();
    }
    // The walk starts at level 0 with no banned relation name.
    return new DjangoFieldReferencesObtainer(context, directions).getFieldReferencesForModel(model, 0, null);
  }

  @NotNull
  public static Map<String, Pair<PyType, WeakReference<PsiElement>>> getFieldReferencesForModel(@NotNull PyClass model,
                                                                                                 @NotNull TypeEvalContext context,
                                                                                                 @NotNull FieldReferencesDirections directions) {
    return new DjangoFieldReferencesObtainer(context, directions).getFieldReferencesForModel(model, 0, null);
  }

  @NotNull
  private Map<String, Pair<PyType, WeakReference<PsiElement>>> getFieldReferencesForModel(@NotNull PyClass model,
                                                                                          int level,
                                                                                          @Nullable String bannedRelationName) {
    Map<String, FieldReference<?>> fieldReferences = new HashMap<>();
    // Reverse relations are inserted first, so a field or direct relation with the same name
    // overwrites them.
    fieldReferences.putAll(getReverseRelations(model, bannedRelationName));
    fieldReferences.putAll(getFieldsAndDirectRelations(model, bannedRelationName));
    // fieldReferences keeps even the entries that are not listed, so getSubEntries can still
    // follow relations that are hidden from the output.
    Map<String, Pair<PyType, WeakReference<PsiElement>>> result = prepareResult(fieldReferences);
    if (level < MAX_LOOKUP_LEVEL) {
      result.putAll(getSubEntries(level, fieldReferences));
    }
    return result;
  }

  @NotNull
  private static Map<String, Pair<PyType, WeakReference<PsiElement>>> prepareResult(@NotNull Map<String, FieldReference<?>> fieldReferences) {
    Map<String, Pair<PyType, WeakReference<PsiElement>>> result = new HashMap<>();
    for (Map.Entry<String, FieldReference<?>> lookupEntry : fieldReferences.entrySet()) {
      // Entries whose add-to-result flag is false are left out here but stay available for
      // recursion.
      if (lookupEntry.getValue().isAddToResult()) {
        result.put(lookupEntry.getKey(), Pair.create(lookupEntry.getValue().getType(), lookupEntry.getValue().getElement()));
      }
    }
    return result;
  }

  @NotNull
  private Map<String, Pair<PyType, WeakReference<PsiElement>>> getSubEntries(int level, @NotNull Map<String, FieldReference<?>> fieldReferences) {
    Map<String, Pair<PyType, WeakReference<PsiElement>>> result = new HashMap<>();
    for (Map.Entry<String, FieldReference<?>> entry : fieldReferences.entrySet()) {
      // Only relation entries with the follow flag set lead to a nested walk; plain fields and
      // unfollowed relations are skipped.
      FieldReferenceWithRelation lookup = PyUtil.as(entry.getValue(), FieldReferenceWithRelation.class);
      if (lookup != null && lookup.isFollow()) {
        PyType classType = lookup.getType();
        String name = entry.getKey();
        // The target model is taken from data stored under MODEL_CLASS_KEY on the type, and
        // otherwise from the class of the type itself. The target must pass isModelClass before it
        // is walked.
        PyClass modelClass = PyTypeUtil.findData(classType, DjangoTypeProvider.MODEL_CLASS_KEY);
        if (modelClass == null && classType instanceof PyClassType) {
          modelClass = ((PyClassType)classType).getPyClass();
        }
        if (modelClass != null && DjangoModelClass.isModelClass(modelClass, null) && result.size() < MAX_LOOKUPS_TO_DIG) {
          Map<String, Pair<PyType, WeakReference<PsiElement>>> subModels = getFieldReferencesForModel(modelClass,
                                                                                                      level + 1,
                                                                                                      lookup.getBackRelationNameToBan());
          // Nested lookups use Django's "relation__field" syntax
          for (Map.Entry<String, Pair<PyType, WeakReference<PsiElement>>> subEntry : subModels.entrySet()) {
            // Each nested key is prefixed with the relation name. For example, relation "author"
            // with sub-key "name" gives "author__name", and a sub-key "books__title" gives
            // "author__books__title".
            result.put(name + "__" + subEntry.getKey(), subEntry.getValue());
          }
        }
      }
    }
    return result;
  }

  @NotNull
  private Map<String, FieldReference<?>> getFieldsAndDirectRelations(@NotNull PyClass model,
                                                                     @Nullable String bannedRelationName) {
    Map<String, FieldReference<?>> result = new HashMap<>();
    Set<DjangoRelationType> allowedBranches = myDirections.getBranchesToAllow();
    Set<DjangoRelationType> directRelationsToFollow = myDirections.getDirectRelationsToFollow();
    // Inherited class attributes are scanned, so fields declared on parent models are included.
    for (PyTargetExpression expression : model.getClassAttributesInherited(myContext)) {
      String name = expression.getName();
      PyType type = DjangoTypeProvider.getReferenceTypeStatic(expression, myContext, null);
      // When the Django type provider gives no type, an attribute whose class descends from a
      // Django field falls back to the builtin object type. Any other attribute is skipped.
      if (type == null) {
        PyClassType attributeType = PyUtil.as(myContext.getType(expression), PyClassType.class);
        if (attributeType != null && DjangoModel.isDjangoFieldDescendant(attributeType.getPyClass(), myContext)) {
          type = PyClassTypeImpl.createTypeByQName(model, "object", false);
          assert type != null :  "No object type";
        }
        else continue;
      }
      DjangoKeyRelationInfo info = DjangoKeyRelationInfo.create(expression, myContext);
      // Weak union members are made non-weak before the class-type check.
      type = PyUnionType.toNonWeakType(type);
      boolean branch = info != null;
      // A relation attribute whose type is not a class type falls through to the leaf branch.
      if (branch && type instanceof PyClassType) {
        DjangoRelationType relationType = info.getRelationType();
        // A relation with a null name or the banned name is dropped entirely, not even kept as a
        // leaf.
        if (name != null && !name.equals(bannedRelationName)) {
          boolean followRelation = directRelationsToFollow.contains(relationType);
          boolean branchAllowed = allowedBranches.contains(relationType);
          result.put(name, new FieldReferenceWithRelation(type, expression, branchAllowed, relationType, followRelation, info.getRelatedName()));
          // A non-many-to-many relation whose branch is allowed also gets an int entry
          // "<name>_id", so "author" adds "author_id". The entry is skipped when the directions
          // remove the postfix or the builtin int type is unavailable.
          if (branchAllowed && relationType != DjangoRelationType.MANY_TO_MANY) {
            PyType intType = PyBuiltinCache.getInstance(model).getIntType();
            boolean includeFieldWithIdPostfix = !myDirections.isRemoveIdPostfix();
            if (intType != null && includeFieldWithIdPostfix) {
              result.put(name + "_id", new FieldReference<>(intType, expression, true));
            }
          }
        }
      }
      else {
        // Plain fields are listed only when the directions allow leaves.
        if (myDirections.isAllowLeaves() && type != null) {
          result.put(name, new FieldReference<>(type, expression, true));
        }
      }
    }
    return result;
  }

  @NotNull
  private Map<String, FieldReference<?>> getReverseRelations(@NotNull PyClass model,
                                                             @Nullable String bannedRelationName) {
    Set<DjangoRelationType> allowedReverseRelations = myDirections.getReverseRelationsToFollow();
    Map<String, FieldReference<?>> result = new HashMap<>();
    // With no reverse relation kinds allowed, the walk returns early and skips resolving reverse
    // members.
    if (allowedReverseRelations.isEmpty()) {
      return Collections.emptyMap();
    }

    PyResolveContext resolveContext = PyResolveContext.defaultContext(myContext);
    Collection<PyCustomMember> relations = DjangoModel.getAttributesFromReverseForeignRelations(model, null);
    for (PyCustomMember relation : relations) {
      // A reverse member is skipped when it does not resolve to a typed element, has no type, or
      // has no related info.
      PyTypedElement resolve = PyUtil.as(relation.resolve(model, resolveContext), PyTypedElement.class);
      if (resolve == null) continue;

      PyType type = myContext.getType(resolve);
      DjangoModel.RelationInfo relatedInfo = DjangoModel.getRelatedInfo(relation, model, resolveContext);

      if (relatedInfo == null || type == null) continue;
      DjangoRelationType relationType = getRelationType(type, myContext);
      if (relationType != null && allowedReverseRelations.contains(relationType)) {
        String relationName;
        if (relatedInfo.backNameWasAutogenerated() && myDirections.isRemoveSetsFromReverse()) {
          relationName = DjangoModel.getNameNoPostfix(relation.getName());
        }
        else {
          relationName = relation.getName();
        }
        // A banned reverse relation is still stored, but with false in the two flag positions
        // where direct relations pass branchAllowed and followRelation. It therefore occupies its
        // name without being walked again.
        boolean banned = relationName.equals(bannedRelationName);
        boolean reverseRelationAllowed = myDirections.isAllowReverseRelationItself();
        boolean z = !banned && reverseRelationAllowed;
        result.put(relationName,
                   new FieldReferenceWithRelation(type, resolve, z, relationType, !banned, relatedInfo.backRelationName()));
      }
    }
    return result;
  }

  @Nullable
  private static DjangoRelationType getRelationType(@NotNull PyType type, @Nullable TypeEvalContext context) {
    // The relation type comes from related info attached to the type. If there is none, it comes
    // from the initializer call stored under RELATED_KEY, and the result is null if neither
    // exists.
    final DjangoModel.RelationInfo relatedInfo = DjangoModel.getRelatedInfo(type);
    if (relatedInfo != null) {
      return relatedInfo.relationType();
    }
    PyCallExpression callExpression = PyTypeUtil.findData(type, DjangoTypeProvider.RELATED_KEY);
    if (callExpression == null) {
      return null;
    }
    return DjangoRelationType.getTypeByInitCall(callExpression, context);
  }

  @Nullable
  public static PyClass getModel(@NotNull PyReferenceExpression classMemberExpression,
                                 @NotNull TypeEvalContext context) {
    // Three strategies are tried in order, and the first non-null model wins: qualifier type data,
    // then the manager index, then resolving the reference chain.
    PyClass possibleModelByKey = getModelByKey(classMemberExpression, context);
    if (possibleModelByKey != null) {
      return possibleModelByKey;
    }
    PyClass possibleModelByManagerIndex = getModelByManagerIndex(classMemberExpression, context);
    if (possibleModelByManagerIndex != null) {
      return possibleModelByManagerIndex;
    }
    return getModelDirectlyFromClass(classMemberExpression, context);
  }

  @Nullable
  private static PyClass getModelByManagerIndex(@NotNull PyReferenceExpression classMemberExpression,
                                                @NotNull TypeEvalContext context) {
    // The class enclosing the reference is treated as a possible manager class. Its usages are
    // looked up by class name across the project.
    PyClass possibleManager = PsiTreeUtil.getParentOfType(classMemberExpression, PyClass.class);
    if (possibleManager == null) return null;

    PyClassType managerClassType = PyUtil.as(context.getType(possibleManager), PyClassType.class);
    if (managerClassType == null) return null;

    PyClass manager = managerClassType.getPyClass();
    String name = manager.getName();
    if (name == null) return null;

    Collection<PyTargetExpression> expressions = DjangoManagerIndex.findManagerUsages(classMemberExpression.getProject(), name);
    for (PyTargetExpression expression : expressions) {
      PyClassType classType = PyUtil.as(context.getType(expression), PyClassType.class);
      if (classType == null) continue;
      // The first usage whose type is exactly this manager class and which sits inside a model
      // class decides the model.
      if (classType.getPyClass().equals(manager)) {
        PyClass possibleModel = expression.getContainingClass();
        if (possibleModel != null && DjangoModelClass.isModelClass(possibleModel, null)) {
          return possibleModel;
        }
      }
    }
    return null;
  }

  @Nullable
  private static PyClass getModelByKey(@NotNull PyReferenceExpression classMemberExpression,
                                       @NotNull TypeEvalContext context) {
    // The loop checks the qualifier, then the first reference child of each qualifier in turn. For
    // a.b.c.m it checks a.b.c, then a.b, then a.
    for (PyExpression qualifier = classMemberExpression.getQualifier();
         qualifier != null;
         qualifier = PsiTreeUtil.getChildOfType(qualifier, PyReferenceExpression.class)) {
      PyType type = context.getType(qualifier);
      if (type != null) {
        PyClass possibleModel = PyTypeUtil.findData(type, DjangoTypeProvider.MODEL_CLASS_KEY);
        if (possibleModel != null && DjangoModelClass.isModelClass(possibleModel, null)) {
          return possibleModel;
        }
      }
    }
    return null;
  }

  @Nullable
  private static PyClass getModelDirectlyFromClass(@NotNull PyReferenceExpression classMemberExpression,
                                                                @NotNull TypeEvalContext context) {
    PyClassType calleeClassType = null;
    PyReferenceExpression callee = classMemberExpression;
    // The reference is resolved first, then each qualifier in turn. A resolved class type that is
    // not a model is reset to null so the walk continues outward.
    while (calleeClassType == null && callee != null) {
      PyTypedElement typedElement = PyUtil.as(callee.getReference().resolve(), PyTypedElement.class);
      if (typedElement != null) {
        calleeClassType = PyUtil.as(context.getType(typedElement), PyClassType.class);
        if (calleeClassType != null && !DjangoModelClass.isModelClass(calleeClassType.getPyClass(), null)) {
          calleeClassType = null;
        }
      }
      if (calleeClassType == null) {
        callee = PyUtil.as(callee.getQualifier(), PyReferenceExpression.class);
      }
    }
    if (calleeClassType != null && DjangoModelClass.isModelClass(calleeClassType.getPyClass(), null)) {
      return calleeClassType.getPyClass();
    }
    return null;
  }

}
