/*
 * Supplies Django-aware types to the IDE's Python type evaluation by overriding the hooks of
 * PyTypeProviderBase. Class-level field assignments get the model type of a relation's target, a
 * multi-relation type for many-to-many, or the Python value type of other fields, found from a
 * name table or from to_python. Calls on managers and querysets return QuerySet types that carry
 * the model class as MODEL_CLASS_KEY user data. Later calls read that key back: subscription
 * yields a model instance, and chained calls keep the model. A module-level view's first parameter
 * named request gets WSGIRequest. Several branches are active only while the registry flag
 * django.enable.pyi.stubs is off.
 */
package com.jetbrains.django.codeInsight;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiModificationTracker;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.facet.DjangoFacet;
import com.jetbrains.django.model.DjangoModel;
import com.jetbrains.django.model.fieldsAsArguments.fieldReferencesObtainer.DjangoFieldReferencesObtainer;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.python.PyCustomType;
import com.jetbrains.python.codeInsight.dataflow.scope.ScopeUtil;
import com.jetbrains.python.extensions.python.PyCallExpressionExtKt;
import com.jetbrains.python.nameResolver.FQNamesProvider;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyCallSiteExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.PyQualifiedExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PySubscriptionExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyCallExpressionHelper;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyCollectionTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyTypeParser;
import com.jetbrains.python.psi.types.PyTypeProviderBase;
import com.jetbrains.python.psi.types.PyTypeUtil;
import com.jetbrains.python.psi.types.PyUnionType;
import com.jetbrains.python.psi.types.PyUnsafeUnionType;
import com.jetbrains.python.psi.types.TypeEvalContext;
import com.jetbrains.python.pyi.PyiUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoTypeProvider extends PyTypeProviderBase {
  /**
   * getCallType tries these in array order and keeps the first one that yields a type, so
   * reordering them changes which result wins when both match.
   */
  private static final DjangoReturnCustomTypeStrategy @NotNull [] QUERY_SET_AS_MANAGER_STRATEGIES = {
    new DjangoManagerStrategy(),
    new DjangoQuerySetStrategy(),
  };

  /**
   * Keys must equal a field class's qualified name exactly, and each value is a type string parsed
   * by PyTypeParser; for example CharField maps to "str", and "bool or None" parses to a union.
   */
  public static final Map<String, String> FIELD_INSTANCE_TYPES = new ImmutableMap.Builder<String, String>()
    .put("django.db.models.fields.AutoField", "int")
    .put("django.db.models.fields.BigAutoField", "int")
    .put("django.db.models.fields.BigIntegerField", "int")
    .put("django.db.models.fields.BinaryField", "bytes")
    .put("django.db.models.fields.BooleanField", "bool")
    .put("django.db.models.fields.CharField", "str")
    .put("django.db.models.fields.DateField", "datetime.date")
    .put("django.db.models.fields.DateTimeField", "datetime.datetime")
    .put("django.db.models.fields.DecimalField", "decimal.Decimal")
    .put("django.db.models.fields.DurationField", "datetime.timedelta")
    .put("django.db.models.fields.EmailField", "str")
    .put("django.db.models.fields.files.FileField", "django.db.models.fields.files.FieldFile")
    .put("django.db.models.fields.FilePathField", "str")
    .put("django.db.models.fields.FloatField", "float")
    .put("django.db.models.fields.files.ImageField", "django.db.models.fields.files.ImageFieldFile")
    .put("django.db.models.fields.IntegerField", "int")
    .put("django.db.models.fields.GenericIPAddressField", "str")
    .put("django.db.models.fields.NullBooleanField", "bool or None")
    .put("django.db.models.fields.PositiveIntegerField", "int")
    .put("django.db.models.fields.PositiveSmallIntegerField", "int")
    .put("django.db.models.fields.SlugField", "str")
    .put("django.db.models.fields.SmallAutoField", "int")
    .put("django.db.models.fields.SmallIntegerField", "int")
    .put("django.db.models.fields.TextField", "str")
    .put("django.db.models.fields.TimeField", "datetime.time")
    .put("django.db.models.fields.URLField", "str")
    .put("django.db.models.fields.UUIDField", "uuid.UUID")
    .build();

  /**
   * Call results of these names are typed as QuerySet only while the stubs registry flag is off,
   * or when the name also has a known queryset-method entry.
   */
  private static final ImmutableSet<String> QUERYSET_RETURNING_METHODS = ImmutableSet.of(
      "all", "filter", "exclude", "order_by", "annotate", "reverse", "distinct", "select_related", "extra", "defer", "only",
      "get_queryset", "using"
  );

  /**
   * Set on QuerySet types built in getCallType and read back both by __getitem__ subscription and
   * by a later call whose qualifier has that type, so the model survives chains such as
   * filter().exclude().
   */
  public static final Key<PyClass> MODEL_CLASS_KEY = Key.create("django.ModelTypeKey");

  public static final Key<PyCallExpression> RELATED_KEY = Key.create("django.Related");

  @Nullable
  @Override
  public Ref<PyType> getReferenceType(@NotNull PsiElement referenceTarget, @NotNull TypeEvalContext context, @Nullable PsiElement anchor) {
    // A null static result becomes a null Ref, which means this provider has no answer for the
    // target.
    return PyTypeUtil.notNullToRef(getReferenceTypeStatic(referenceTarget, context, anchor));
  }

  @Nullable
  public static PyType getReferenceTypeStatic(@NotNull PsiElement referenceTarget, TypeEvalContext context, @Nullable PsiElement anchor) {

    // With a null anchor the module check is skipped and only the facet check below applies.
    if (anchor != null && DjangoModelApi.notDjangoModule(anchor)) return null;

    if (referenceTarget instanceof PyTargetExpression target) {
      if (!DjangoFacet.isInProject(referenceTarget)) return null;
      // Types self.request inside a class matching VIEW_CLASS as WSGIRequest, but only while the
      // stubs registry flag is off.
      if (!Registry.is("django.enable.pyi.stubs") && target.isQualified() && "request".equals(target.getName())) {
        PyExpression qualifier = target.getQualifier();
        if (qualifier instanceof PyReferenceExpression refExpression) {
          PsiElement resolvedQualified = refExpression.getReference(PyResolveContext.defaultContext(context)).resolve();
          // The qualifier must resolve to the self parameter, so a form like other.request does
          // not match.
          if (resolvedQualified instanceof PyNamedParameter && ((PyNamedParameter)resolvedQualified).isSelf()) {
            PyClass pyClass = target.getContainingClass();
            if (pyClass != null && pyClass.getQualifiedName() != null &&
                NameResolverTools.isNameShortCut(pyClass, DjangoFQNamesProvider.VIEW_CLASS)) {
              return PyClassTypeImpl.createTypeByQName(target, "django.core.handlers.wsgi.WSGIRequest", false);
            }
          }
        }
      }
      // Only assignments whose scope owner is a class are treated as field declarations; module
      // and function targets yield null.
      if (!(ScopeUtil.getScopeOwner(target) instanceof PyClass)) return null;
      PyExpression value = target.findAssignedValue();
      // For example author = ForeignKey(Author, ...) resolves the callee class ForeignKey and
      // returns the Author type.
      if (value instanceof PyCallExpression fieldInitCall) {
        PyClass cls = PyCallExpressionHelper.resolveCalleeClass(fieldInitCall);
        if (cls != null) {
          String name = cls.getQualifiedName();
          if (name != null) {
            if (NameResolverTools
              .isNameShortCut(cls,
                              DjangoFQNamesProvider.RELATION_FOREIGN_KEY, DjangoFQNamesProvider.RELATION_ONE_TO_ONE_KEY)) {
              return getForeignKeyType(fieldInitCall);
            }
            if (NameResolverTools.isNameShortCut(cls, DjangoFQNamesProvider.RELATION_MANY_TO_MANY_KEY)) {
              // The target model type may be null here and is passed on unchanged to build the
              // multi-relation type.
              return DjangoModel.createMultiRelationType(getForeignKeyType(fieldInitCall), fieldInitCall);
            }
            // Django field class
            PyType type = getToPythonType(cls, context);
            if (type != null) return type;
            // Ancestors are reached only when the class itself gave null, that is when it is
            // neither in the table nor recognised as a Django field descendant; the first ancestor
            // with a type wins.
            for (PyClass ancestor : cls.getAncestorClasses(context)) {
              type = getToPythonType(ancestor, context);
              if (type != null) return type;
            }
          }
        }
      }
    }
    return null;
  }

  @Nullable
  @Override
  public Ref<PyType> getParameterType(@NotNull PyNamedParameter param, @NotNull PyFunction func, @NotNull TypeEvalContext context) {
    if (DjangoModelApi.notDjangoModule(param)) return null;
    PsiFile file = func.getContainingFile();
    if (file instanceof PyFile) {
      // Applies only to functions outside classes, in a file named views.py or under an item named
      // views, whose first parameter is named request.
      if (("views.py".equals(file.getName()) || underViewsModule(file)) &&
          func.getContainingClass() == null &&
          Objects.equals(param.getName(), "request") &&
          func.getParameterList().getParameters().length > 0 &&
          func.getParameterList().getParameters()[0] == param) {
        // The weak union joins WSGIRequest with an unknown type instead of forcing the exact type.
        return Ref.create(PyUnionType.createWeakType(PyTypeParser.getTypeByName(param, "django.core.handlers.wsgi.WSGIRequest", context)));
      }
    }

    return null;
  }

  /**
   * Walks from the file up through its parent directories; for example app/views/list.py returns
   * true at the views directory, while a file named views.py does not match here because its name
   * includes the extension.
   */
  private static boolean underViewsModule(PsiFileSystemItem f) {
    while (f != null) {
      if ("views".equals(f.getName())) return true;
      f = f.getParent();
    }

    return false;
  }

  @Nullable
  private static PyType getToPythonType(PyClass cls, TypeEvalContext context) {
    // The table lookup is cached on the class and recomputed after any PSI modification.
    PyType typeByField = CachedValuesManager.getCachedValue(cls,
                                                            () -> CachedValueProvider.Result.create(getTypeByField(cls),
                                                                                PsiModificationTracker.MODIFICATION_COUNT));
    if (typeByField != null) return typeByField;
    if (DjangoModel.isDjangoFieldDescendant(cls, context)) {
      // Combines the return type of to_python, which may be null, with the field class itself, so
      // custom fields still get a type when to_python gives none.
      return PyUnsafeUnionType.unsafeUnion(getToPythonFunctionReturnType(cls, context), new PyClassTypeImpl(cls, false));
    }
    return null;
  }

  @ApiStatus.Internal
  @Nullable
  public static PyType getTypeByField(@NotNull PyClass fieldClass) {
    String name = fieldClass.getQualifiedName();
    if (name == null) return null;
    String s = FIELD_INSTANCE_TYPES.get(name);
    if (s != null) {
      // The type string is resolved in the context of the field class.
      return PyTypeParser.getTypeByName(fieldClass, s);
    }
    return null;
  }

  @Nullable
  private static PyType getToPythonFunctionReturnType(PyClass clazz, TypeEvalContext context) {
    // Searches only the class's own methods, not inherited ones, and uses the type of its return
    // statements.
    PyFunction toPython = clazz.findMethodByName("to_python", false, null);
    if (toPython != null) return toPython.getReturnStatementType(context);
    return null;
  }

  @ApiStatus.Internal
  @Nullable
  public static PyClassType getForeignKeyType(PyCallExpression fieldCall) {
    // Reads the relation target from the call's argument named by FOREIGN_KEY_TO.
    PyExpression foreignKeyClass = fieldCall.getArgument(DjangoFunctionParams.FOREIGN_KEY_TO, PyExpression.class);
    if (foreignKeyClass instanceof PyReferenceExpression) {
      // Accepts three forms: a name resolving to a class, a name bound to a string literal, or a
      // string literal given directly; any other form yields null.
      final PsiElement foreignKeyResult = ((PyReferenceExpression)foreignKeyClass).getReference().resolve();
      if (foreignKeyResult instanceof PyClass) {
        return new PyClassTypeImpl((PyClass)foreignKeyResult, false);
      }
      else if (foreignKeyResult instanceof PyTargetExpression) {
        // When the name resolves into a stub file, this moves to the source assignment so its
        // string value can be read.
        @NotNull var originalPyTargetExpression = PyiUtil.getOriginalElementOrLeaveAsIs((PyTargetExpression)foreignKeyResult, PyTargetExpression.class);
        var assignedValue = originalPyTargetExpression.findAssignedValue();
        if (assignedValue instanceof PyStringLiteralExpression) {
          return getModelTypeFromStringLiteral((PyStringLiteralExpression)assignedValue);
        }
      }
    }
    else if (foreignKeyClass instanceof PyStringLiteralExpression) {
      return getModelTypeFromStringLiteral((PyStringLiteralExpression) foreignKeyClass);
    }
    return null;
  }

  @ApiStatus.Internal
  @Nullable
  public static PyClassType getModelTypeFromStringLiteral(PyStringLiteralExpression foreignKeyClass) {
    // Uses references already on the literal; only when there are none does it build a
    // DjangoModelReferenceSet, and the first reference resolving to a class wins.
    PsiReference[] references = foreignKeyClass.getReferences();
    if (references.length == 0) {
      // use DjangoModelReferenceSet on empty reference.
      DjangoModelReferenceSet set = new DjangoModelReferenceSet(foreignKeyClass);
      references = set.getAllReferences();
    }
    for (PsiReference classReference : references) {
      PyClass foreignClass = PyUtil.as(classReference.resolve(), PyClass.class);
      if (foreignClass != null) return new PyClassTypeImpl(foreignClass, false);
    }
    return null;
  }

  @Nullable
  @Override
  public Ref<PyType> getCallType(@NotNull PyFunction function, @NotNull PyCallSiteExpression callSite, @NotNull TypeEvalContext context) {
    if (DjangoModelApi.notDjangoModule(callSite)) return null;

    // For example qs[0] on a QuerySet carrying MODEL_CLASS_KEY is typed as an instance of that
    // model; receivers without the key fall through.
    if (callSite instanceof PySubscriptionExpression && "__getitem__".equals(function.getName())) {
      PyExpression receiver = callSite.getReceiver(function);
      if (receiver != null) {
        PyType type = context.getType(receiver);
        if (type instanceof PyClassType) {
          final PyClass data = ((PyClassType)type).getUserData(MODEL_CLASS_KEY);
          if (data != null) {
            final PyClassTypeImpl memberType = new PyClassTypeImpl(data, false);
            return Ref.create(memberType);
          }
        }
      }
    }
    if (callSite instanceof PyCallExpression callExpr) {

      // The stream is lazy, so findFirst stops evaluating strategies at the first non-null type.
      final Optional<Ref<PyType>> optionalResult = Arrays.stream(QUERY_SET_AS_MANAGER_STRATEGIES)
        .map(strategy -> getTypeFromStrategy(context, callExpr, strategy))
        .filter(Objects::nonNull)
        .findFirst()
        .map(Ref::create);
      if (optionalResult.isPresent()) {
        return optionalResult.get();
      }
      final var functionName = function.getName();
      final var querySetMethod = DjangoQuerySetMethodsKt.findQuerySetMethod(functionName);
      // && binds tighter than ||, so this reads (flag off and name listed) or a known queryset
      // method exists.
      if (!Registry.is("django.enable.pyi.stubs") && QUERYSET_RETURNING_METHODS.contains(functionName) ||
        querySetMethod != null) {
        PyClass containingClass = function.getContainingClass();

        // Only methods defined on Manager, on a class named by MANAGER_CLASS, or on QuerySet
        // itself qualify, so same-named methods on other classes keep their normal type.
        if (containingClass != null && ("django.db.models.manager.Manager".equals(containingClass.getQualifiedName()) ||
                                        NameResolverTools.isName(containingClass, DjangoFQNamesProvider.MANAGER_CLASS) ||
                                        "django.db.models.query.QuerySet".equals(containingClass.getQualifiedName()))) {
          PyExpression callee = callExpr.getCallee();

          // Without a qualifier there is no receiver to take a model from, so the call returns
          // null here and never reaches the get_object_or_404 branch.
          if (!(callee instanceof PyQualifiedExpression)) {
            return null;
          }

          PyExpression qualifier = ((PyQualifiedExpression)callee).getQualifier();
          if (qualifier == null) {
            return null;
          }

          PyType type = context.getType(qualifier);

          // The model comes first from the receiver's MODEL_CLASS_KEY, as in a chained call;
          // otherwise it is derived from the callee through DjangoFieldReferencesObtainer.
          PyClass modelClass = null;
          if (type instanceof PyClassTypeImpl) {
            modelClass = ((PyClassTypeImpl)type).getUserData(MODEL_CLASS_KEY);
          }
          if (modelClass == null && callee instanceof PyReferenceExpression) {
            modelClass = DjangoFieldReferencesObtainer.getModel((PyReferenceExpression)callee, context);
          }

          if (modelClass != null) {
            final PyClassTypeImpl modelClassType = new PyClassTypeImpl(modelClass, false);
            // A known queryset method maps the model type through its own return rule; other
            // listed names get QuerySet parameterised by the model and tagged with the key so that
            // later chained calls keep it.
            if (querySetMethod != null) {
              return Ref.create(querySetMethod.getReturns().getReturnTypeByModelType(modelClassType));
            }
            else {
              final List<PyType> elementTypes = Collections.singletonList(modelClassType);
              final PyCollectionTypeImpl result = PyCollectionTypeImpl
                .createTypeByQName(modelClass, "django.db.models.query.QuerySet", false, elementTypes);
              if (result != null) {
                return Ref.create(result.withUserData(MODEL_CLASS_KEY, modelClass));
              }
            }
          }

          // Fallback when no model could be found: a plain QuerySet with no element type.
          if (QUERYSET_RETURNING_METHODS.contains(functionName)) {
            return Ref.create(PyClassTypeImpl.createTypeByQName(function, "django.db.models.query.QuerySet", false));
          }
        }
      }
      // get_object_or_404(Author, pk=1) is typed as an Author instance, but only when the first
      // positional argument is a reference resolving to a class; other forms yield null.
      if (!Registry.is("django.enable.pyi.stubs") && "get_object_or_404".equals(functionName)) {
        return Optional
          .ofNullable(callExpr.getArgument(0, PyReferenceExpression.class))
          .map(modelClassRef -> modelClassRef.getReference().resolve())
          .map(element -> PyUtil.as(element, PyClass.class))
          .map(pyClass -> new PyClassTypeImpl(pyClass, false))
          .<Ref<PyType>>map(Ref::create)
          .orElse(null);
      }
      return null;
    }

    return null;
  }

  @Nullable
  private static PyClassLikeType getTypeFromStrategy(@NotNull TypeEvalContext context,
                                                     @NotNull PyCallExpression callExpression,
                                                     @NotNull DjangoReturnCustomTypeStrategy strategy) {
    // Only qualified callees such as x.objects.method() qualify, and the qualifier's class is
    // handed to the strategy.
    PyReferenceExpression callee = PyUtil.as(callExpression.getCallee(), PyReferenceExpression.class);
    if (callee == null) return null;
    PyExpression qualifier = callee.getQualifier();
    if (qualifier == null) return null;
    PyClassType classType = PyUtil.as(context.getType(qualifier), PyClassType.class);
    if (classType == null) return null;
    if (PyCallExpressionExtKt.isCalleeName(callExpression, strategy.getFunction())) {
      final var result = strategy.getTypes(callExpression, classType.getPyClass(), context);
      if (result != null) {
        // The custom type takes the strategy's filter and instance flag, wrapping the types the
        // strategy returned.
        return new PyCustomType(null, strategy.getFilter(), strategy.isInstance(), false, result);
      }
    }
    return null;
  }

  @Nullable
  @Override
  public PyType getReferenceExpressionType(@NotNull PyReferenceExpression referenceExpression, @NotNull TypeEvalContext context) {
    if (DjangoModelApi.notDjangoModule(referenceExpression)) return null;
    String name = referenceExpression.getName();
    if (name == null) return null;
    // A reference named model, for example self.model, is typed as the model class itself rather
    // than as an instance, when a model can be found for it.
    if ("model".equals(referenceExpression.getName())) {
      PyClass model = DjangoFieldReferencesObtainer.getModel(referenceExpression, context);
      if (model != null) return new PyClassTypeImpl(model, true);
    }
    return null;
  }
}
