/*
 * Models a Python class that derives from django.db.models.base.Model and reports the attributes
 * Django adds to such classes at runtime, so they can be resolved and typed. The members come from
 * three places: fixed descriptors for the manager, `_meta`, the exception classes and the implicit
 * `id`; the model's own field assignments, which yield `<fk>_id`, `get_<field>_display` and
 * `get_next_by_<field>`/`get_previous_by_<field>`; and foreign keys declared in other classes,
 * found through a stub index, which yield reverse relation accessors. collectMembers merges all of
 * them, and getInstanceMembers caches the merged set on the class until the PSI or the project
 * roots change. Reverse relation types carry a RelationInfo under the RELATION_INFO key, which
 * getRelatedInfo reads back.
 */
package com.jetbrains.django.model;

import com.intellij.jinja.Jinja2TemplateUtil;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.ProjectScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.ParameterizedCachedValue;
import com.intellij.psi.util.PsiModificationTracker;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.Function;
import com.intellij.util.ObjectUtils;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.django.codeInsight.DjangoTypeProvider;
import com.jetbrains.django.model.applications.DjangoApplicationModel;
import com.jetbrains.django.model.modelApi.DjangoModelApi;
import com.jetbrains.django.model.modelApi.DjangoModelClass;
import com.jetbrains.django.model.relationalKeys.DjangoKeyRelationInfo;
import com.jetbrains.django.model.relationalKeys.DjangoRelationType;
import com.jetbrains.django.model.stubs.DjangoForeignKeyIndex;
import com.jetbrains.python.codeInsight.PyCustomMember;
import com.jetbrains.python.extensions.python.PyCallExpressionExtKt;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.LanguageLevel;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyQualifiedNameOwner;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyBuiltinCache;
import com.jetbrains.python.psi.impl.PyCallExpressionHelper;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.search.PyClassInheritorsSearch;
import com.jetbrains.python.psi.types.PyCallableParameter;
import com.jetbrains.python.psi.types.PyCallableParameterImpl;
import com.jetbrains.python.psi.types.PyCallableType;
import com.jetbrains.python.psi.types.PyCallableTypeImpl;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyCollectionTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyTypeUtil;
import com.jetbrains.python.psi.types.PyUnionType;
import com.jetbrains.python.psi.types.PyUnsafeUnionType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are made only by createFromClass, which checks Model ancestry first, or internally by
 * collectMembers, which wraps the class without that check.
 */
public final class DjangoModel {
  /**
   * Appended to the lowercased source class name to build the default reverse accessor, for
   * example Book gives "book_set"; getNameNoPostfix strips it again.
   */
  public static final String SET_POSTFIX = "_set";
  /**
   * Appended to a foreign key attribute name to build its raw key attribute, for example author
   * gives "author_id".
   */
  public static final String ID_POSTFIX = "_id";

  /**
   * Key for the per-class parameterized cache in getInstanceMembers, whose parameter is the
   * TypeEvalContext.
   */
  private static final Key<ParameterizedCachedValue<Set<PyCustomMember>, TypeEvalContext>> DJANGO_DYNAMIC_MEMBERS = Key
    .create("DJANGO_DYNAMIC_MEMBERS");

  /**
   * Builds a Manager type in the context of the model class and tags it with MODEL_CLASS_KEY, so
   * later type inference knows which model the manager returns. Returns null when the Manager
   * class cannot be found, and then no tag is set.
   */
  private static final Function<PsiElement, PyType> OBJECTS_TYPE_PROVIDER = (element) -> {
    PyClass modelClass = (PyClass)element;
    PyClassTypeImpl type = PyClassTypeImpl.createTypeByQName(modelClass, "django.db.models.manager.Manager", false);
    if (type != null) {
      type.putUserData(DjangoTypeProvider.MODEL_CLASS_KEY, modelClass);
    }
    return type;
  };

  /**
   * The default manager; navigation leads to the add_to_class("objects") call inside
   * ensure_default_manager.
   */
  private static final PyCustomMember OBJECTS = new PyCustomMember("objects", "django.db.models.manager.Manager", OBJECTS_TYPE_PROVIDER)
    .resolvesTo("django.db.models.manager")
    .toFunction("ensure_default_manager")
    .toCall("add_to_class", "objects");

  /**
   * Implicit auto primary key, typed as the builtin int; getMembersFast adds it only when no field
   * declares primary_key=True.
   */
  private final static PyCustomMember ID = new PyCustomMember("id", "django.db.models.fields.AutoField", element -> PyBuiltinCache.getInstance(element).getIntType())
    .resolvesTo("django.db.models.options")
    .toClass("Options").toFunction("_prepare")
    .toCall("add_to_class", "id");

  /**
   * Resolves to the add_to_class("_meta") call in ModelBase.__new__.
   */
  public static final PyCustomMember META = new PyCustomMember("_meta", "django.db.models.options.Options", true)
    .resolvesTo("django.db.models.base")
    .toClass("ModelBase").toFunction("__new__")
    .toCall("add_to_class", "_meta");

  /**
   * Per-model exception class, resolved to its add_to_class call in ModelBase.__new__.
   */
  private static final PyCustomMember DOES_NO_EXIST =
    new PyCustomMember("DoesNotExist", "django.db.models.base.ModelBase", true)
      .resolvesTo("django.db.models.base")
      .toClass("ModelBase")
      .toFunction("__new__")
      .toCall("add_to_class", "DoesNotExist");

  /**
   * Same as DoesNotExist but for the multiple-results exception.
   */
  private static final PyCustomMember MULTIPLE_OBJECTS_RETURNED =
    new PyCustomMember("MultipleObjectsReturned", "django.db.models.base.ModelBase", true)
      .resolvesTo("django.db.models.base")
      .toClass("ModelBase")
      .toFunction("__new__")
      .toCall("add_to_class", "MultipleObjectsReturned");

  /**
   * Attached to reverse relation types by addForeignKeyAttribute and the type builders; read
   * through PyTypeUtil.findData in getRelatedInfo.
   */
  private static final Key<RelationInfo> RELATION_INFO = Key.create("RELATION_INFO");
  
  private final PyClass myClass;

  private DjangoModel(final PyClass clazz) {
    this.myClass = clazz;
  }

  /**
   * Returns null for classes that are not Model descendants, so callers must check the result.
   */
  @Nullable
  public static DjangoModel createFromClass(final @NotNull PyClass clazz, final TypeEvalContext typeEvalContext) {
    if (isDjangoModelDescendant(clazz, typeEvalContext)) {
      return new DjangoModel(clazz);
    }
    return null;
  }

  /**
   * Returns a new list on each call. When the registry flag django.enable.pyi.stubs is on, the
   * list is empty and none of the four fixed members are reported.
   */
  public static Collection<PyCustomMember> getClassMembers() {
    final List<PyCustomMember> result = new ArrayList<>();
    if (Registry.is("django.enable.pyi.stubs")) {
      return result;
    }

    result.add(OBJECTS);
    result.add(MULTIPLE_OBJECTS_RETURNED);
    result.add(DOES_NO_EXIST);
    result.add(META);
    return result;
  }

  /**
   * The provider runs only on a cache miss, with the given context as its parameter. The result
   * depends on the PSI modification count and on the project root manager, so any code edit or
   * root change forces collectMembers to run again.
   */
  public Collection<PyCustomMember> getInstanceMembers(final @Nullable TypeEvalContext context) {
    final Project project = myClass.getProject();
    return CachedValuesManager.getManager(project).getParameterizedCachedValue(myClass, DJANGO_DYNAMIC_MEMBERS,
                                                                               typeEvalContext -> {
                                                                                 final Set<PyCustomMember> result = collectMembers(myClass, typeEvalContext);
                                                                                 return CachedValueProvider.Result
                                                                                   .create(result, PsiModificationTracker.MODIFICATION_COUNT,
                                                                                           ProjectRootManager.getInstance(
                                                                                             myClass.getProject()));
                                                                               },
                                                                               false, context);
  }

  /**
   * Merges five sources into one HashSet: the fast members, the `_id` attributes, reverse
   * relations (which need the stub index), display functions and date navigation functions.
   */
  @NotNull
  private static Set<PyCustomMember> collectMembers(@NotNull PyClass aClass,
                                                    @NotNull TypeEvalContext context) {
    final DjangoModel model = new DjangoModel(aClass);
    final Set<PyCustomMember> result = new HashSet<>();
    result.addAll(model.getMembersFast());
    result.addAll(model.getFieldDerivedAttributes());
    result.addAll(getAttributesFromReverseForeignRelations(aClass, context));
    result.addAll(getFooDisplayFunctions(aClass));
    result.addAll(getNextAndPreviousByFoo(aClass));
    return result;
  }

  /**
   * For each class attribute assigned a call whose callee name ends in DateTimeField or DateField,
   * adds two function members that point at the attribute. For example, created =
   * models.DateTimeField(auto_now_add=True) gives get_next_by_created and get_previous_by_created,
   * while null=True gives nothing.
   */
  private static Collection<? extends PyCustomMember> getNextAndPreviousByFoo(PyClass aClass) {
    List<PyCustomMember> res = new ArrayList<>();
    iterateClassAttributesAssignedCalls(aClass, (attr, value) -> {
      String name = value.getCallee() != null ? value.getCallee().getName() : null;
      if (name != null && (name.endsWith("DateTimeField") || name.endsWith("DateField"))) {
        PyArgumentList argumentList = value.getArgumentList();
        if (argumentList != null) {
          PyKeywordArgument pk = argumentList.getKeywordArgument("null");

          // The field qualifies when the null keyword is absent or its source text is exactly
          // "False"; any other text, including an expression, excludes it.
          if (pk == null || (pk.getValueExpression() != null && "False".equals(pk.getValueExpression().getText()))) {
            res.add(new PyCustomMember("get_next_by_" + attr.getReferencedName()).toPsiElement(attr).asFunction());
            res.add(new PyCustomMember("get_previous_by_" + attr.getReferencedName()).toPsiElement(attr).asFunction());
          }
        }
      }
      // Returning true keeps the walk going over every attribute.
      return true;
    });
    return res;
  }

  /**
   * Adds get_<name>_display for every attribute assigned a call with a choices keyword, whatever
   * the callee or the value. For example, status = CharField(choices=STATUSES) gives
   * get_status_display.
   */
  private static Collection<? extends PyCustomMember> getFooDisplayFunctions(PyClass aClass) {
    List<PyCustomMember> displayFoos = new ArrayList<>();
    iterateClassAttributesAssignedCalls(aClass, (attr, value) -> {
      PyArgumentList argumentList = value.getArgumentList();
      if (argumentList != null) {
        PyKeywordArgument pk = argumentList.getKeywordArgument("choices");
        if (pk != null) {
          displayFoos.add(new PyCustomMember("get_" + attr.getReferencedName() + "_display").toPsiElement(attr).asFunction());
        }
      }
      return true;
    });
    return displayFoos;
  }

  /**
   * Uses only the class's own PSI and no index lookup, which is why resolveInstanceMember tries
   * these members before the cached full set.
   */
  private Collection<PyCustomMember> getMembersFast() {
    Collection<PyCustomMember> result = new ArrayList<PyCustomMember>();
    if (!hasPrimaryKey()) {
      result.add(ID);
    }
    result.addAll(getClassMembers());
    return result;
  }

  /**
   * Finds the first class attribute assigned a call whose primary_key keyword has the source text
   * exactly "True". Returning false stops the walk at that match. The result is null when no
   * attribute matches.
   */
  private PyCallExpression findPrimaryKeyCallExpression() {
    Ref<PyCallExpression> res = Ref.create();
    iterateClassAttributesAssignedCalls(myClass, (attr, value) -> {
      PyArgumentList argumentList = value.getArgumentList();
      if (argumentList != null) {
        PyKeywordArgument pk = argumentList.getKeywordArgument("primary_key");
        if (pk != null) {
          PyExpression pkValue = pk.getValueExpression();
          if (pkValue != null && pkValue.getText().equals("True")) {
            res.set(value);
            return false;
          }
        }
      }
      return true;
    });

    return res.get();
  }

  private boolean hasPrimaryKey() {
    return findPrimaryKeyCallExpression() != null;
  }


  /**
   * Visits only attributes that have a callee name and whose assigned value is a call. A false
   * return from the processor ends the whole walk at once.
   */
  private static void iterateClassAttributesAssignedCalls(PyClass aClass, AssignedCallsProcessor processor) {
    List<PyTargetExpression> attrs = aClass.getClassAttributes();
    for (PyTargetExpression attr : attrs) {
      if (attr.getCalleeName() != null) {
        PyExpression value = attr.findAssignedValue();
        if (value instanceof PyCallExpression && !processor.process(attr, (PyCallExpression)value)) {
          return;
        }
      }
    }
  }

  /**
   * The callback for iterateClassAttributesAssignedCalls: true continues the walk, false stops it.
   */
  private interface AssignedCallsProcessor {
    boolean process(PyTargetExpression attr, PyCallExpression value);
  }

  /**
   * Linear search by exact name; the first match is resolved against the model class. Returns null
   * when nothing matches, which includes every name while the stub flag empties getClassMembers.
   */
  @Nullable
  public PsiElement resolveClassMember(String name, @NotNull PyResolveContext resolveContext) {
    for (PyCustomMember member : getClassMembers()) {
      if (member.getName().equals(name)) {
        return member.resolve(myClass, resolveContext);
      }
    }
    return null;
  }

  /**
   * The cheap fast members are tried first, so common names such as objects or id avoid computing
   * the cached set. The fast members are also part of the full set, so a miss checks them again in
   * the second loop.
   */
  @Nullable
  public PsiElement resolveInstanceMember(String name, @NotNull PyResolveContext resolveContext) {
    for (PyCustomMember member : getMembersFast()) {
      if (member.getName().equals(name)) {
        return member.resolve(myClass, resolveContext);
      }
    }

    for (PyCustomMember member : getInstanceMembers(resolveContext.getTypeEvalContext())) {
      if (member.getName().equals(name)) {
        return member.resolve(myClass, resolveContext);
      }
    }
    return null;
  }

  /**
   * Adds an `<attr>_id` member for each attribute assigned a OneToOne or ForeignKey call. The
   * member is typed by the primary key type of the related model and resolves to the field
   * attribute itself. For example, author = ForeignKey(Author), where Author declares no primary
   * key, gives author_id typed as int.
   */
  public Collection<PyCustomMember> getFieldDerivedAttributes() {
    List<PyCustomMember> result = new ArrayList<PyCustomMember>();

    for (PyTargetExpression e : myClass.getClassAttributes()) {
      PyCallExpression initCall = PyUtil.as(e.findAssignedValue(), PyCallExpression.class);
      if (initCall == null) continue;

      // When the model class has no qualified name, every attribute is skipped and the result is
      // empty.
      String qualifiedName = myClass.getQualifiedName();
      // A syntactic callee name check comes before the more costly callee class resolution below;
      // both must agree on a relation key class.
      if (qualifiedName == null || !PyCallExpressionExtKt.isCalleeName(initCall, DjangoFQNamesProvider.RELATION_ONE_TO_ONE_KEY,
                                                                       DjangoFQNamesProvider.RELATION_FOREIGN_KEY)) continue;

      PyClass fieldClass = PyCallExpressionHelper.resolveCalleeClass(initCall);
      if (fieldClass == null || !NameResolverTools.isName(fieldClass, DjangoFQNamesProvider.RELATION_ONE_TO_ONE_KEY,
                                                          DjangoFQNamesProvider.RELATION_FOREIGN_KEY)) continue;

      String fieldName = e.getName() + ID_POSTFIX;
      PyType type = resolveForeignKeyIdFieldType(initCall);

      // The member's type name stays null when the key type cannot be resolved or has no declaring
      // element.
      String typeName = null;
      if (type != null) {
        PyQualifiedNameOwner typeQualifiedNameOwner = type.getDeclarationElement();
        if (typeQualifiedNameOwner != null) {
          typeName = typeQualifiedNameOwner.getQualifiedName();
        }
      }

      result.add(
        new PyCustomMember(fieldName, typeName, true)
          .resolvesToClass(qualifiedName)
          .toClassAttribute(e.getName())
      );
    }

    return result;
  }


  /**
   * Follows the foreign key to its target class, checks that the target is a model using a fresh
   * code analysis context, and returns the target's primary key type. Returns null when either
   * step fails.
   */
  @Nullable
  private PyType resolveForeignKeyIdFieldType(PyCallExpression fieldInitCall) {
    final PyClassType relatedClassType = DjangoTypeProvider.getForeignKeyType(fieldInitCall);
    if (relatedClassType == null) return null;

    final DjangoModel relatedClassModel = createFromClass(relatedClassType.getPyClass(),
                                                            TypeEvalContext.codeAnalysis(myClass.getProject(), myClass.getContainingFile()));
    if (relatedClassModel == null) return null;

    return relatedClassModel.resolveTypeOfPrimaryKey();
  }

  /**
   * With no explicit primary key, the result is int, matching the implicit id. Otherwise the
   * declared field class is mapped to a Python type through DjangoTypeProvider.getTypeByField, and
   * the result is null if that class cannot be resolved.
   */
  @Nullable
  private PyType resolveTypeOfPrimaryKey() {
    final PyCallExpression primaryKeyCallExpression = findPrimaryKeyCallExpression();
    if (primaryKeyCallExpression == null) {
      return PyBuiltinCache.getInstance(myClass).getIntType();
    }
  
    final PyClass fieldClass = PyCallExpressionHelper.resolveCalleeClass(primaryKeyCallExpression);
    if (fieldClass == null) return null;
    return DjangoTypeProvider.getTypeByField(fieldClass);
  }

  /**
   * Collects reverse relations that point at the class itself and at each ancestor in the order
   * getAncestorClasses returns them. It stops at django.db.models.base.Model, so that class and
   * every ancestor listed after it are skipped. Relations to inherited models appear because
   * Django exposes them on subclasses too.
   */
  @NotNull
  public static Collection<PyCustomMember> getAttributesFromReverseForeignRelations(final @NotNull PyClass refToClass,
                                                                                    final @Nullable TypeEvalContext context) {
    final Set<PyCustomMember> res = new HashSet<>();

    findForeignKeyAttributes(refToClass, res, context);

    for (PyClass cls : refToClass.getAncestorClasses(context)) {
      if ("django.db.models.base.Model".equals(cls.getQualifiedName())) {
        break;
      }
      findForeignKeyAttributes(cls, res, context);
    }

    return res;
  }

  /**
   * The index is keyed by the target's short class name and searched over the whole project scope,
   * libraries included. visited makes sure each source class is processed only once per call, even
   * when it holds several matching fields.
   */
  private static void findForeignKeyAttributes(final PyClass toClass, final Set<PyCustomMember> res, final TypeEvalContext context) {
    String className = toClass.getName();
    if (className == null) {
      return;
    }
    Project project = toClass.getProject();
    final Set<PyClass> visited = new HashSet<>();
    final Collection<PyTargetExpression> fields =
      StubIndex.getElements(DjangoForeignKeyIndex.KEY, className, project, ProjectScope.getAllScope(project), PyTargetExpression.class);
    for (PyTargetExpression field : fields) {
      PyClass fromClass = PsiTreeUtil.getStubOrPsiParentOfType(field, PyClass.class);

      if (fromClass == null || visited.contains(fromClass)) continue;
      visited.add(fromClass);

      // An abstract source model has no table of its own, so its foreign keys are applied to each
      // concrete inheritor, using the abstract class's attributes but the inheritor as the source.
      // Related names built from %(class)s then use the inheritor's name.
      final DjangoMeta meta = DjangoMeta.fromModelClass(fromClass);
      if (meta != null && meta.isAbstract()) {
        // fields of an abstract model end up in its concrete inheritors
        PyClassInheritorsSearch.search(fromClass, true).forEach(aClass -> {
          final DjangoMeta m = DjangoMeta.fromModelClass(aClass);
          // Intermediate abstract inheritors are skipped; returning true continues the search.
          if (m != null && m.isAbstract()) return true;
          getForeignKeyAttributes(aClass, toClass, res, fromClass.getClassAttributes(), context);
          return true;
        });
      }
      else {
        getForeignKeyAttributes(fromClass, toClass, res, context);
      }
    }

    // Scans the target's own attributes as a source too, so that relations from the class to
    // itself are found even when the index returned none of its fields.
    if (!visited.contains(toClass)) {
      getForeignKeyAttributes(toClass, toClass, res, context);
    }
  }

  /**
   * Public form that uses refFromClass's own attributes as the candidate fields.
   */
  public static void getForeignKeyAttributes(final @NotNull PyClass refFromClass,
                                             final @NotNull PyClass refToClass,
                                             final @NotNull Collection<PyCustomMember> res,
                                             final @Nullable TypeEvalContext context) {
    List<PyTargetExpression> attributes = refFromClass.getClassAttributes();
    getForeignKeyAttributes(refFromClass, refToClass, res, attributes, context);
  }

  /**
   * Matches on the unqualified destination class name only, so any class with the same short name
   * as refToClass counts as a target.
   */
  private static void getForeignKeyAttributes(final PyClass refFromClass,
                                              final PyClass refToClass,
                                              final Collection<PyCustomMember> res,
                                              final List<PyTargetExpression> attributes, @Nullable TypeEvalContext context) {
    for (PyTargetExpression targetExpression : attributes) {
      DjangoKeyRelationInfo info = DjangoKeyRelationInfo.create(targetExpression, context);
      String forwardName = targetExpression.getName();
      if (info != null && forwardName != null && info.getUnqualifiedDestClassName().equals(refToClass.getName())) {
        addForeignKeyAttribute(refFromClass, res, info.getInitCall(), forwardName, info.getRelationType());
      }
    }
  }

  /**
   * Cached on the model class and recomputed after any PSI modification.
   */
  @Nullable
  public static String getAppNameByModelClass(final @NotNull PyClass modelClass) {
    return CachedValuesManager.getCachedValue(modelClass,
                                              () -> CachedValueProvider.Result.create(getAppNameByModelClassInt(modelClass),
                                                                                      PsiModificationTracker.MODIFICATION_COUNT));
  }

  /**
   * Returns the label of the first known application whose root directory contains the model's
   * file. Otherwise it falls back to the name of that file's directory, so myapp/models.py outside
   * any known application gives "myapp". Returns null when no model API is available or the file
   * is not a Python file.
   */
  @Nullable
  private static String getAppNameByModelClassInt(final @NotNull PyClass modelClass) {
    final DjangoModelApi api = DjangoModelApi.create(modelClass).getSuccessOrNull();
    if (api == null) return null;

    final PyFile pyFile = ObjectUtils.tryCast(modelClass.getContainingFile(), PyFile.class);
    if (pyFile == null) return null;

    final Optional<DjangoApplicationModel> appWithModel =
      api.getApplications().stream().filter(app -> {
        final PsiDirectory appRootDirectory = app.getApplicationRootFolder();
        return PsiTreeUtil.isAncestor(appRootDirectory, pyFile, false);
      }).findFirst();
    if (appWithModel.isPresent()) return appWithModel.get().getLabel();
    final PsiDirectory parent = pyFile.getParent();
    if (parent != null) return parent.getName();
    return null;
  }

  /**
   * Joins the file's directory name and the class name; for example shop/models.py and Order give
   * "shop.Order", and a file without a parent directory gives just "Order".
   */
  public static String getAppModelName(PsiFile modelsFile, String className) {
    final PsiDirectory parentDir = modelsFile.getParent();
    if (parentDir == null) return className;
    return parentDir.getName() + "." + className;
  }

  /**
   * Adds one reverse accessor to res for a single foreign key field. A related_name has its
   * placeholders filled in, so "%(app_label)s_%(class)s_items" on class Order in directory shop
   * becomes "shop_order_items". The member is dropped when the source class has no qualified name
   * or the resulting name is not an identifier, for example Django's "+" for hidden relations.
   */
  private static void addForeignKeyAttribute(final @NotNull PyClass refFromClass,
                                             final @NotNull Collection<PyCustomMember> res,
                                             final @NotNull PyCallExpression fieldInitCall,
                                             final @NotNull String forwardName,
                                             final @NotNull DjangoRelationType relationType) {
    final String refFromClassName = refFromClass.getName();
    if (refFromClassName != null) {
      String relatedName = PyUtil.getKeywordArgumentString(fieldInitCall, "related_name");
      boolean relatedNameProvided = relatedName != null;
      if (relatedNameProvided) {
        relatedName = relatedName.replace("%(class)s", StringUtil.toLowerCase(refFromClassName));
        PsiDirectory app = refFromClass.getContainingFile().getParent();
        if (app != null) {
          String appName = app.getName();
          relatedName = relatedName.replace("%(app_label)s", appName);
        }
      }
      final String qualifiedName = refFromClass.getQualifiedName();
      // The third component receives true exactly when a related_name keyword was given.
      final RelationInfo relationInfo = new RelationInfo(relationType, forwardName, relatedNameProvided);
      if (qualifiedName != null && (relatedName == null || Jinja2TemplateUtil.isIdentifierString(relatedName))) {
        // One-to-one reverse access returns a single source instance, named by related_name or by
        // the lowercased class name.
        if (relationType == DjangoRelationType.ONE_TO_ONE) {
          res.add(
            new PyCustomMember(relatedNameProvided ? relatedName : StringUtil.toLowerCase(refFromClassName),
                               qualifiedName, psiElement -> {
              final PyClassTypeImpl type = new PyClassTypeImpl(refFromClass, false);
              return type.withUserData(RELATION_INFO, relationInfo);
            })
              .resolvesToClass(qualifiedName)
          );
        } else {
          // Name precedence for the other relation kinds: an explicit related_name, then
          // Meta.default_related_name, then the lowercased class name plus "_set".
          String fieldName;
          if (relatedNameProvided) {
            fieldName = relatedName;
          }
          else {
            @Nullable
            String resolveDefaultRelatedName = resolveDefaultRelatedName(refFromClass);
            if (resolveDefaultRelatedName != null) {
              fieldName = resolveDefaultRelatedName;
            }
            else {
              fieldName = StringUtil.toLowerCase(refFromClassName) + SET_POSTFIX;
            }
          }

          res.add(
            createForeignRelatedDynamicMember(fieldName, refFromClass, fieldInitCall, qualifiedName, relationInfo)
          );
        }
      }
    }
  }
  
  /**
   * Reads default_related_name from the source model's Meta and evaluates it to a string constant.
   * Returns null when the class has no Meta.
   */
  @Nullable
  private static String resolveDefaultRelatedName(final @NotNull PyClass refFromClass) {
    final DjangoMeta djangoModelMeta = DjangoMeta.fromModelClass(refFromClass);
    if (djangoModelMeta == null) {
      return null;
    }

    final TypeEvalContext context = TypeEvalContext.codeAnalysis(refFromClass.getProject(), refFromClass.getContainingFile());
    final PyExpression defaultRelatedNameExpression =
      djangoModelMeta.getField("default_related_name", context);

    return PyEvaluator.evaluate(defaultRelatedNameExpression, String.class);
  }

  /**
   * Picks the manager class by relation kind: RelatedManager for one-to-many, ManyRelatedManager
   * for many-to-many, and Manager for anything else. It then parameterizes that class with the
   * source model as its element type, so iteration and query results are typed as source
   * instances. Returns null when the manager class cannot be found.
   */
  @Nullable
  private static PyClassType createRelationTypeBasedOnStubs(final @NotNull PyClass refFromClass,
                                                            final @NotNull PyCallExpression fieldInitCall,
                                                            final @NotNull RelationInfo relationInfo) {
    final String relationManagerClassFqn;
    if (relationInfo.relationType == DjangoRelationType.ONE_TO_MANY) {
      relationManagerClassFqn = "django.db.models.fields.related_descriptors.RelatedManager";
    }
    else if (relationInfo.relationType == DjangoRelationType.MANY_TO_MANY) {
      relationManagerClassFqn = "django.db.models.fields.related_descriptors.ManyRelatedManager";
    }
    else {
      relationManagerClassFqn = "django.db.models.manager.Manager";
    }
    final PyClassTypeImpl relationManagerClassType = PyClassTypeImpl.createTypeByQName(refFromClass, relationManagerClassFqn, false);
    if (relationManagerClassType == null) return null;

    final List<PyType> elementTypes = Collections.singletonList(new PyClassTypeImpl(refFromClass, false));
    return new PyCollectionTypeImpl(relationManagerClassType.getPyClass(), false, elementTypes)
      .withUserData(DjangoTypeProvider.MODEL_CLASS_KEY, refFromClass)
      .withUserData(DjangoTypeProvider.RELATED_KEY, fieldInitCall)
      .withUserData(RELATION_INFO, relationInfo);
  }

  /**
   * The member's type is computed lazily each time it is resolved, so changes to the registry flag
   * take effect. Without stubs, the type is a union of the manager itself and a callable that
   * takes a str manager argument and returns an optional manager. This fits both book_set.all()
   * and Django's book_set(manager="name") form.
   */
  private static PyCustomMember createForeignRelatedDynamicMember(final @NotNull String name,
                                                                  final @NotNull PyClass refFromClass,
                                                                  final @NotNull PyCallExpression fieldInitCall,
                                                                  final @NotNull String qualifiedName,
                                                                  final @NotNull RelationInfo relationInfo) {
    return new PyCustomMember(name, qualifiedName, (psiElement -> {
      if (Registry.is("django.enable.pyi.stubs")) {
        return createRelationTypeBasedOnStubs(refFromClass, fieldInitCall, relationInfo);
      }
  
      PyClassTypeImpl classType = PyClassTypeImpl.createTypeByQName(refFromClass, "django.db.models.manager.Manager", false);
      if (classType == null) return null;
  
      final PyClassTypeImpl managerClassType = classType.withUserData(DjangoTypeProvider.MODEL_CLASS_KEY, refFromClass)
        .withUserData(DjangoTypeProvider.RELATED_KEY, fieldInitCall).withUserData(RELATION_INFO, relationInfo);
  
      final PyType strType = PyBuiltinCache.getInstance(fieldInitCall).getStringType(LanguageLevel.forElement(fieldInitCall));
      final PyCallableParameter managerParam = PyCallableParameterImpl.nonPsi("manager", strType);
  
      final PyCallableType managerCallableType = new PyCallableTypeImpl(Collections.singletonList(managerParam),
                                                                        PyUnionType.union(managerClassType, null));
      return PyUnsafeUnionType.unsafeUnion(Arrays.asList(managerCallableType, managerClassType, null));
    }))
      .resolvesToClass(qualifiedName);
  }


  /**
   * Resolves the member, evaluates the resolved element's type in the resolve context and reads
   * its RelationInfo. Returns null when the resolved element is not typed or its type is unknown.
   */
  @Nullable
  public static RelationInfo getRelatedInfo(final @NotNull PyCustomMember member,
                                            final @NotNull PsiElement anchor, final @NotNull PyResolveContext resolveContext) {
    final PyTypedElement typedElement = PyUtil.as(member.resolve(anchor, resolveContext), PyTypedElement.class);
    if (typedElement == null) return null;
    final PyType type = resolveContext.getTypeEvalContext().getType(typedElement);
    return type == null ? null : getRelatedInfo(type);
  }

  @Nullable
  public static RelationInfo getRelatedInfo(final @NotNull PyType classType) {
    return PyTypeUtil.findData(classType, RELATION_INFO);
  }
  
  /**
   * Describes a reverse relation: its kind, the forward field name, and whether a related_name was
   * given explicitly.
   */
  public record RelationInfo(@NotNull DjangoRelationType relationType,
                             @Nullable String backRelationName,
                             boolean backNameWasAutogenerated) {
  }

  /**
   * If through= names a class whose objects manager class sets use_for_related_fields = True, that
   * manager's type is returned. Otherwise the result is a Manager type tagged with the field call,
   * and with MODEL_CLASS_KEY when the element class is a model. Returns null when elementType is
   * null or Manager cannot be resolved.
   */
  @Nullable
  public static PyClassType createMultiRelationType(@Nullable PyClassType elementType, PyCallExpression fieldInitCall) {
    PyExpression through = fieldInitCall.getArgument(DjangoFunctionParams.MANY_TO_MANY_THROUGH, PyExpression.class);
    if (through instanceof PyReferenceExpression) {
      PsiElement throughModel = ((PyReferenceExpression)through).getReference().resolve();
      if (throughModel instanceof PyClass) {
        PyTargetExpression objects = ((PyClass)throughModel).findClassAttribute("objects", false, null);
        if (objects != null) {
          PyExpression assignedValue = objects.findAssignedValue();
          if (assignedValue instanceof PyCallExpression) {
            PyClass manager = PyCallExpressionHelper.resolveCalleeClass(((PyCallExpression)assignedValue));
            if (manager != null) {
              PyTargetExpression attr = manager.findClassAttribute("use_for_related_fields", false, null);
              if (attr != null) {
                PyExpression value = attr.findAssignedValue();
                // The flag counts only when its assigned source text is exactly "True".
                if (value != null && value.getText().equals("True")) {
                  return new PyClassTypeImpl(manager, false).withUserData(DjangoTypeProvider.RELATED_KEY, fieldInitCall);
                }
              }
            }
          }
        }
      }
    }
    PyClassTypeImpl type = PyClassTypeImpl.createTypeByQName(fieldInitCall, getMultiRelationTypeName(), false);
    if (type != null && elementType != null) {
      PyClassTypeImpl result = type.withUserData(DjangoTypeProvider.RELATED_KEY, fieldInitCall);
      PyClass possibleModel = elementType.getPyClass();
      // The model check runs without a type evaluation context.
      if (DjangoModelClass.isModelClass(possibleModel, null)) {
        result.putUserData(DjangoTypeProvider.MODEL_CLASS_KEY, possibleModel);
      }
      return result;
    }
    return null;
  }

  public static String getMultiRelationTypeName() {
    return "django.db.models.manager.Manager";
  }

  /**
   * Ancestry is checked by qualified name; a null class gives false.
   */
  public static boolean isDjangoModelDescendant(@Nullable PyClass clazz, final TypeEvalContext typeEvalContext) {
    return clazz != null && clazz.isSubclass("django.db.models.base.Model", typeEvalContext);
  }

  public static boolean isDjangoFieldDescendant(@Nullable PyClass clazz, final TypeEvalContext typeEvalContext) {
    return clazz != null && clazz.isSubclass("django.db.models.fields.Field", typeEvalContext);
  }

  /**
   * Maps each class attribute assigned a call to the last component of its callee name. For
   * example, title = models.CharField(max_length=10) gives "title" mapped to "CharField". The
   * callee need not be a field class, and a later attribute with the same name overwrites an
   * earlier one.
   */
  public static Map<String, String> getFields(final @NotNull PyClass pyClass) {
    final Map<String, String> result = new HashMap<>();

    final List<PyTargetExpression> classAttributes = pyClass.getClassAttributes();
    for (PyTargetExpression expression : classAttributes) {
      String fieldName = expression.getName();
      QualifiedName calleeName = expression.getCalleeName();
      if (fieldName == null || calleeName == null) {
        continue;
      }
      String typeName = calleeName.getLastComponent();
      result.put(fieldName, typeName);
    }

    return result;
  }

  /**
   * Strips one trailing "_set": "book_set" gives "book", "books" is returned unchanged, and "_set"
   * alone gives the empty string.
   */
  public static String getNameNoPostfix(final @NotNull String relationName) {
    if (!relationName.endsWith(SET_POSTFIX)) {
      return relationName;
    }
    return relationName.substring(0, relationName.length() - SET_POSTFIX.length());
  }
}
