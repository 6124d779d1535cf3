package com.jetbrains.django.model.modelApi;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiCacheKey;
import com.intellij.util.Function;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.python.extensions.python.PyCallExpressionExtKt;
import com.jetbrains.python.nameResolver.FQNamesProvider;
import com.jetbrains.python.psi.PsiQuery;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.PyTupleExpression;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.impl.PyAnyExpressionEvaluator;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.impl.blockEvaluator.PyBlockEvaluator;
import com.jetbrains.python.psi.impl.blockEvaluator.PyEvaluationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contains info from urls.py file
 */
public final class DjangoUrlModel {
  /**
   * For files only top-level urls are collected, starting from the first and taking {@link #getSubUrls()} + {@link #getUrlsByFile(PyFile)} for included files
   */
  private static final PsiCacheKey<List<DjangoUrlModel>, PyFile> URLS_MODELS_BY_FILE =
    PsiCacheKey.create(DjangoUrlModel.class.getName(), new UrlsByFileObtainer());
  /**
   * Shared by all MyParentInfo instances to drop empty namespace groups.
   */
  private static final NoEmptyFilter NO_EMPTY_FILTER = new NoEmptyFilter();
  /**
   * Marks urls read directly from a file, with no include above them.
   */
  private static final MyParentInfo NO_PARENT = new MyParentInfo(null);

  @NotNull private final PyArgumentList myUrlCallArgumentList;
  /**
   * Parent namespace groups (app_name, instance_name groups). Null namespaces mean there is no parent url.
   */
  @NotNull private final MyParentInfo myParentInfo;


    /**
     * Evaluator that turns urlpatterns expressions into lists whose items are url argument lists
     * or call expressions.
     */
    private static class MyPatternsToUrlExpressionEvaluator extends PyAnyExpressionEvaluator {
        MyPatternsToUrlExpressionEvaluator() {
            super(true);
        }

        @Override
        public @NotNull Object applyPlus(@Nullable Object lhs, @Nullable Object rhs) {
            // A list plus a single element (e.g. an i18n_patterns call) evaluates to the list itself
            if (lhs instanceof List && rhs instanceof PsiElement) {
                // The single element on the right is dropped, so for "urlpatterns = [...] +
                // i18n_patterns(...)" only the left list survives.
                return lhs;
            }
            return super.applyPlus(lhs, rhs);
        }




        @Override
        protected @NotNull Object evaluateCall(@NotNull PyCallExpression expression) {
            if (PyCallExpressionExtKt.isCalleeName(expression,
                    new FQNamesProvider[]{DjangoFQNamesProvider.URL_I18N_PATTERNS_FUNCTION})) {
                // Evaluator returns each item of list returned by calls to i18n_pattern as separate item of collection
                // Implementation populates collection by url(...) and path(...) call expressions
                final List<PsiElement> urlCalls = new PsiQuery(expression).descendants(
                        new PsiQuery.PsiFilter(PyCallExpression.class, o -> PyCallExpressionExtKt.isCalleeName((PyCallExpression)o,
                                new FQNamesProvider[]{DjangoFQNamesProvider.URL_PATH_OR_RE_PATH_FUNCTION})))
                        .descendants(PyArgumentList.class)
                        .getElements();

                // The returned items are argument lists of path/re_path calls nested anywhere
                // under the i18n_patterns call, so they take the old-syntax branch in
                // getUrlCallArgumentListsFromUrlPatterns.
                return urlCalls;
            }

            return super.evaluateCall(expression);
        }
    }

    /**
     * Block evaluator whose expression evaluator understands i18n_patterns and list-plus-element
     * concatenation.
     */
    private static final class MyPatternsToUrlBlockEvaluator extends PyBlockEvaluator {

        private MyPatternsToUrlBlockEvaluator() {
        }

        private MyPatternsToUrlBlockEvaluator(@NotNull PyEvaluationContext evaluationContext) {
            super(evaluationContext);
        }

        protected PyEvaluator createEvaluator() {
            return new MyPatternsToUrlExpressionEvaluator();
        }

    }

  @NotNull private final PyEvaluationContext myEvaluationContext;
  /**
   * Names of this url (with namespace prefixes if there are parent namespaces), empty if the url has no name
   */
  @NotNull private final Set<String> myNames;

  private DjangoUrlModel(@NotNull final PyArgumentList urlCallArgumentList, @NotNull final MyParentInfo parentGroups,
                         @NotNull final PyEvaluationContext evaluationContext) {
    myUrlCallArgumentList = urlCallArgumentList;
    myParentInfo = parentGroups;
    myEvaluationContext = evaluationContext;
    // Only string-valued name arguments count; a non-literal name leaves the url unnamed with an
    // empty name set.
    final String name = PyPsiUtils.getStringValue(myUrlCallArgumentList.getValueExpressionForParam(DjangoFunctionParams.URL_NAME));
    if (name == null) {
      // Unnamed url
      myNames = Collections.emptySet();
      return;
    }

    final Set<String> nameSet = Collections.singleton(name);

    // Only a null namespace list skips NamesBuilder; a parent whose groups were all filtered out
    // still passes an empty list to it.
    if (myParentInfo.myNamespaces == null) {
      myNames = nameSet;
      return;
    }

    final List<List<String>> parentNamespaces = parentGroups.myNamespaces;
    // We need to namespace urls if there was urls.include somewhere in chain
    myNames = NamesBuilder.buildNames(name, parentNamespaces);

  }


  /**
   * Gets first url with specific name
   */
  @Nullable
  public static DjangoUrlModel getUrlByName(@NotNull final Module djangoModule, @NotNull final String urlNameToSearch) {
      // The walk stops below the first match, but iteration over the HashSet has no fixed order,
      // so "first" among several urls with the same name is not stable.
      return StreamSupport.stream(getAllUrls(djangoModule, urlNameToSearch).spliterator(), false)
              .filter(it -> it.getUrlNames().contains(urlNameToSearch))
              .findFirst().orElse(null);
  }

  /**
   * Gets all urls models for specific module.
   * @param stopIfNameMatches sub-urls of an url with this name are not collected
   */
  @NotNull
  public static Set<DjangoUrlModel> getAllUrls(@NotNull final Module djangoModule, @Nullable final String stopIfNameMatches) {
    final Set<DjangoUrlModel> result = new HashSet<DjangoUrlModel>();
    // A module whose Django model cannot be built yields an empty set instead of failing.
    DjangoModelApi djangoModelApi = DjangoModelApi.create(djangoModule).getSuccessOrNull();
    if (djangoModelApi == null) {
      return Collections.emptySet();
    }
    collectUrls(result, djangoModelApi.getRootUrls(), stopIfNameMatches);
    return result;
  }

  private static void collectUrls(@NotNull final Set<DjangoUrlModel> result,
                                  @NotNull final Iterable<DjangoUrlModel> source,
                                  @Nullable final String stopIfNameMatches) {
    for (final DjangoUrlModel urlModel : source) {
      result.add(urlModel);
      // The matching url itself is still added; only its sub-urls are skipped, which stops the
      // walk early when searching for a name.
      if (stopIfNameMatches != null && urlModel.getUrlNames().contains(stopIfNameMatches)) {
        continue;
      }
      // Recurses only through include() urls; there is no visited-set guard, so the walk relies on
      // getSubUrls ending.
      collectUrls(result, urlModel.getSubUrls(), stopIfNameMatches);
    }
  }

  /**
   * Gets url names (with namespace prefixes)
   *
   * @return Unmodifiable set
   */
  @NotNull
  public Set<String> getUrlNames() {
    // Wraps the set on every call so callers cannot change the names.
    return Collections.unmodifiableSet(myNames);
  }


  /**
   * Gets sub-urls of this url (only urls with include)
   *
   * @return list of sub-urls if such can be provided
   */
  @NotNull
  public List<DjangoUrlModel> getSubUrls() {

    final PyExpression viewExpression = PyUtil.as(myUrlCallArgumentList.getValueExpressionForParam(DjangoFunctionParams.URL_VIEW), PyExpression.class);
    if (viewExpression == null) {
      // No view found
      return Collections.emptyList();
    }
    // The view expression is evaluated, so a variable holding include(...) is followed to the
    // call.
    final PyCallExpression viewCall = PyAnyExpressionEvaluator.evaluateOne(viewExpression, PyCallExpression.class);
    if (viewCall == null) {
      // This is not a call
      return Collections.emptyList();
    }

    // Only the first argument list under an include() call is used; a view call without include
    // yields no sub-urls.
    final PyArgumentList includeUrlList = (PyArgumentList)new PsiQuery(viewCall)
            .filter(o -> PyCallExpressionExtKt.isCalleeName((PyCallExpression)o,
                    new FQNamesProvider[]{DjangoFQNamesProvider.INCLUDE_FUNCTION}))
            .descendants(PyArgumentList.class).getFirstElement();

    if (includeUrlList == null) {
      // Not an include, no sub-urls
      return Collections.emptyList();
    }
    final MyIncludeInfo includeInfo = getIncludeInfo(includeUrlList);
    if (includeInfo == null) {
      return Collections.emptyList();
    }

    // Namespace items from current include
    final List<String> currentNamespaces = new ArrayList<>();

    // Order matters: app name, then instance name, then the included file's app_name, forming one
    // namespace group for this include level.
    if (includeInfo.myAppName != null) {
      currentNamespaces.add(PyAnyExpressionEvaluator.evaluateString(includeInfo.myAppName));
    }
    if (includeInfo.myInstanceName != null) {
      currentNamespaces.add(PyAnyExpressionEvaluator.evaluateString(includeInfo.myInstanceName));
    }

    // Included url config
    PyFile includedFile = PyAnyExpressionEvaluator.evaluateOne(includeInfo.myArg, PyFile.class);
    if (includedFile == null) {
      // Try to fetch imported module
      includedFile = PyUtil.findReference(includeInfo.myArg, PyFile.class);
    }

    if (includedFile != null) {
      final PyExpression appNameFromUrlConf = getAppNameFromUrlConf(includedFile);
      if (appNameFromUrlConf != null) {
        // The included file's own app_name adds to the group; it is added even when include
        // already supplied an app name.
        currentNamespaces.add(PyAnyExpressionEvaluator.evaluateString(appNameFromUrlConf));
      }
    }

    // Namespace chain: merge all parent info with current namespaces
    final List<List<String>> namespaces = new ArrayList<List<String>>();
    if (myParentInfo.myNamespaces != null) {
      namespaces.addAll(myParentInfo.myNamespaces);
    }
    // The group is added even when empty; MyParentInfo filters it out.
    namespaces.add(currentNamespaces);

    final MyParentInfo patentInfo = new MyParentInfo(namespaces);
    if (includedFile != null) {
      // There is PyFile, get urls from it assuming it's urls defined in "urlpatterns"
      return getUrlsByFile(includedFile, patentInfo, myEvaluationContext);
    }

    // Inline url lists are evaluated without the block evaluator, so i18n_patterns handling does
    // not apply here.
    final List<PyCallExpression> expressions = PyAnyExpressionEvaluator.evaluateIterable(includeInfo.myArg, PyCallExpression.class);
    final List<PyArgumentList> urls = getUrlCallArgumentListsFromUrlPatterns(expressions);
    final List<DjangoUrlModel> result = new ArrayList<DjangoUrlModel>();
    for (final PyArgumentList url : urls) {
      result.add(new DjangoUrlModel(url, patentInfo, myEvaluationContext));
    }
    return result;
  }

  /**
   * @param urlFile file with url declared
   * @return value of the global "app_name" var of urls.py
   */
  @Nullable
  public static PyExpression getAppNameFromUrlConf(@NotNull final PyFile urlFile) {
    // Only a top-level "app_name" assignment is read; one inside a function or class is not seen.
    final PyTargetExpression appNameExpression = urlFile.findTopLevelAttribute("app_name");
    if (appNameExpression != null) {
      return appNameExpression.findAssignedValue();
    }
    return null;
  }


  /**
   * Calculates include file and namespaces
   *
   * @param includeUrlList arg list for "urls.include"
   * @return arg- expression that should contain PyFile. app_name, instance_name: nullable expressions if found
   */
  @Nullable
  private static MyIncludeInfo getIncludeInfo(@NotNull final PyArgumentList includeUrlList) {
    PyExpression includeArg = (PyExpression)PyUtil
            .as(includeUrlList.getValueExpressionForParam(DjangoFunctionParams.INCLUDE_ARG), PyExpression.class); //arg for include: file or string
     // Without an include argument there is no url config to follow, so the caller gets no
     // sub-urls.
     if (includeArg == null) {
       return null;
     }
    PyExpression appNameExp = null;
    PyExpression instanceNameExp = null;



    // A tuple argument takes precedence: when include gets a tuple, the named namespace parameters
    // are not read at all.
    final PyTupleExpression tuple = PyAnyExpressionEvaluator.evaluateOne(includeArg, PyTupleExpression.class);
    if (tuple != null) {
      // Tuple items are taken by position; a 1-item tuple leaves both namespaces null and a 2-item
      // tuple only the instance name.
      final PyExpression[] expressionArgs = Iterables.toArray(tuple, PyExpression.class);
      // First item is the url config, second is app_name, third is instance_name
      if (expressionArgs.length > 0) {
        includeArg = expressionArgs[0];
      }
      if (expressionArgs.length > 1) {
        appNameExp = expressionArgs[1];
      }
      if (expressionArgs.length > 2) {
        instanceNameExp = expressionArgs[2];
      }
    }
    else {
      //Namespace in separate named args
       appNameExp = (PyExpression)PyUtil
              .as(includeUrlList.getValueExpressionForParam(DjangoFunctionParams.INCLUDE_APP_NAMESPACE), PyExpression.class); //app_namespace
       instanceNameExp = (PyExpression)PyUtil
              .as(includeUrlList.getValueExpressionForParam(DjangoFunctionParams.INCLUDE_INSTANCE_NAMESPACE), PyExpression.class); // instance_namespace
    }
    return new MyIncludeInfo(includeArg, appNameExp, instanceNameExp);
  }


  /**
   * @return all arguments for this url
   */
  @NotNull
  public List<DjangoUrlArgumentDefinition<?>> getArguments() {
    return DjangoUrlPatternsKt.getArgumentDefinitions(myUrlCallArgumentList);
  }

  /**
   * Returns element with url name
   *
   * @return expression with url name spec
   */
  @Nullable
  public PyExpression getUrlNameExpression() {
    return myUrlCallArgumentList.getValueExpressionForParam(DjangoFunctionParams.URL_NAME);
  }


  /**
   * Gets url models for file assuming that it contains a list of urls under "urlpatterns" variable
   *
   * @param urlsPy file that contains imports & url definitions
   * @return list of DjangoUrlModels from file
   */
  @NotNull
  static List<DjangoUrlModel> getUrlsByFile(@NotNull final PyFile urlsPy) {
    // Cached per file and always built with NO_PARENT, so cached models carry bare, unprefixed
    // names; namespaced sub-urls come through the private overload and skip the cache.
    return URLS_MODELS_BY_FILE.getValue(urlsPy);
  }

  /**
   * @param urlsPy            file to parse urls from
   * @param parentInfo        parent info for namespaces, comes from root "include(...)"
   * @param evaluationContext optional evaluation context
   * @return list of urls defined in {@code urlsPy}
   */
  @NotNull
  private static List<DjangoUrlModel> getUrlsByFile(@NotNull final PyFile urlsPy, @NotNull final MyParentInfo parentInfo,
                                                    @Nullable final PyEvaluationContext evaluationContext) {

    // Without a context, as in the cached top-level path, the file is evaluated from scratch.
    final PyBlockEvaluator evaluator = (evaluationContext != null)
                                       ? new MyPatternsToUrlBlockEvaluator(evaluationContext)
                                       : new MyPatternsToUrlBlockEvaluator();
    // Only "urlpatterns" is tracked, so urls assigned to any other variable of the file are
    // ignored.
    evaluator.trackDeclarations("urlpatterns");
    evaluator.evaluate(urlsPy);


    final List<PyArgumentList> urlCallArgumentLists =
            getUrlCallArgumentListsFromUrlPatterns(evaluator.getValueAsList("urlpatterns"));

    final List<DjangoUrlModel> models = new ArrayList<DjangoUrlModel>();
    for (final PyArgumentList urlCall : urlCallArgumentLists) {
      // Every model from one file shares the evaluator's context, so sub-urls resolved later see
      // the same variable bindings.
      models.add(new DjangoUrlModel(urlCall, parentInfo, evaluator.getContext()));

    }
    return models;
  }

  private static @NotNull List<PyArgumentList> getUrlCallArgumentListsFromUrlPatterns(List<?> list) {
    // Items with old syntax are already argument lists
    final List<PyArgumentList> oldSyntaxExpressions = PyUtil.asList(list, PyArgumentList.class);
    // When every item is already an argument list they are returned as is; otherwise the call
    // expressions are read as well and added after them.
    if (!oldSyntaxExpressions.isEmpty() && oldSyntaxExpressions.size() == list.size()) {
      return oldSyntaxExpressions;
    }

    // Elements with new syntax should be fetched as PyCallExpression from the same collection,
    // their argument lists are taken from the calls
    final List<PyCallExpression> newSyntaxExpressions = PyUtil.asList(list, PyCallExpression.class);
    final List<PyArgumentList> result = new ArrayList<>(oldSyntaxExpressions);
    for (final PyCallExpression expression : newSyntaxExpressions) {
      final PyArgumentList argumentList = expression.getArgumentList();
      if (argumentList != null) {
        result.add(argumentList);
      }
    }
    return result;
  }

  @Override
  public String toString() {
    // Prints only the names, so unnamed urls show as "[]".
    return myNames.toString();
  }

  /**
   * Info for parent url (holding include)
   */
  private static final class MyParentInfo {

    @Nullable private final List<List<String>> myNamespaces;

    /**
     * @param namespaces -- raw namespace info from parent hierarchy or null if there is no parent url at all.
     * Namespaces for current url will not be added automatically
     */
    private MyParentInfo(@Nullable final List<List<String>> namespaces) {
      // Null and an empty list mean different things: null means a top-level url that keeps its
      // bare name, while a non-null list, even when emptied by filtering, still sends the name
      // through NamesBuilder.
      if (namespaces == null) {
        // Namespaces are null, if there is no parent URL
        myNamespaces = null;
      }
      else {
        // Namespaces not null, if there is parent url
        // In this case remove empty values from them,
        // because an include without namespace info
        // creates an empty namespace
        myNamespaces = new ArrayList<List<String>>(Collections2.filter(namespaces, NO_EMPTY_FILTER));
      }
    }
  }

  /**
   * Filters empty namespaces from namespaces
   */
  private static class NoEmptyFilter implements Predicate<List<String>> {
    @Override
    public boolean apply(final List<String> input) {
      return !input.isEmpty();
    }
  }

  /**
   * Contains info from "urls.include={arg,urlnamespace,instancenamespace}
   */
  private static final class MyIncludeInfo {
    @NotNull private final PyExpression myArg;
    @Nullable private final PyExpression myAppName;
    @Nullable private final PyExpression myInstanceName;

    private MyIncludeInfo(@NotNull PyExpression arg,
                          @Nullable PyExpression appName,
                          @Nullable PyExpression instanceName) {
      myArg = arg;
      myAppName = appName;
      myInstanceName = instanceName;
    }
  }

  /**
   * Builds the cached top-level models of a file; it never passes parent namespaces or an
   * evaluation context.
   */
  private static class UrlsByFileObtainer implements Function<PyFile, List<DjangoUrlModel>> {
    @Override
    public List<DjangoUrlModel> fun(final PyFile file) {
      return getUrlsByFile(file, NO_PARENT, null);
    }
  }
}
