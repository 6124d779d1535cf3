/*
 * Supplies Django template knowledge to the template-language support: core tag names read from a
 * resource, block and inner tags, for-loop attributes, and the tags and filters a template has
 * loaded. Loaded names come from processLoadedTags, which scans three sources in turn: the
 * django.template defaulttags or defaultfilters module, each load tag in the template, and the
 * builtins listed in the module's Django template engine settings. Each Python source file is
 * walked by RegisteredTagCollector, which recognizes register.<method> decorators and calls and
 * reports a name and declaration to a TagProcessor. Collecting and resolving differ only in the
 * processor passed in, whose isDone result lets the scan stop early.
 */
package com.jetbrains.django.model;

import com.google.common.collect.ImmutableSet;
import com.intellij.jinja.model.TemplateLanguageTagLibrary;
import com.intellij.jinja.tags.Jinja2TagLibrary;
import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.QualifiedName;
import com.intellij.util.ArrayUtilRt;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.django.lang.template.DjangoCustomTagsLoadingRecursiveVisitor;
import com.jetbrains.django.lang.template.ref.DjangoLoadedNameReference;
import com.jetbrains.django.model.modelApi.templates.DjangoTemplateEngineSettings;
import com.jetbrains.django.model.modelApi.templates.PyTemplateEngineSettings;
import com.jetbrains.django.util.DjangoFileUtil;
import com.jetbrains.python.psi.PyArgumentList;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecoratable;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyKeywordArgument;
import com.jetbrains.python.psi.PyRecursiveElementVisitor;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.impl.PyPsiUtils;
import com.jetbrains.python.psi.resolve.ResolveImportUtil;
import com.jetbrains.python.pyi.PyiFile;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import one.util.streamex.StreamEx;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoTagLibrary implements TemplateLanguageTagLibrary {
  /**
   * Method names recognized after a "register." qualifier; simple_tag, assignment_tag, tag and
   * inclusion_tag register tags, and filter registers filters.
   */
  @NonNls private static final String SIMPLE_TAG_METHOD = "simple_tag";
  @NonNls private static final String ASSIGNMENT_TAG_METHOD = "assignment_tag";
  @NonNls private static final String TAG_METHOD = "tag";
  @NonNls private static final String INCLUSION_TAG_METHOD = "inclusion_tag";
  @NonNls private static final String FILTER_METHOD = "filter";
  /**
   * Matched against the callee text of a value assigned to a name, so a filter wrapped as x =
   * stringfilter(f) resolves to f.
   */
  @NonNls private static final String STRINGFILTER_METHOD = "stringfilter";
  public static final String TAKES_CONTEXT = "takes_context";

  /**
   * Null until the first getCoreTags call fills it from the resource file.
   */
  private Set<String> myTags;
  /**
   * The only names for which isBlockTag returns true; any other name, including a custom loaded
   * tag, is reported as not a block tag.
   */
  private final Set<String> myBlockTags = ImmutableSet.of("for", "block", "filter", "spaceless", "with", "autoescape", "comment", "blocktrans", "blocktranslate", "cache", "verbatim");

  /**
   * Attribute names offered for the loop variable returned by getForLoopIterator.
   */
  private static final String[] FOR_LOOP_ATTRIBUTES = new String[] {
    "counter",
    "counter0",
    "revcounter",
    "revcounter0",
    "first",
    "last",
    "parentloop"
  };

  /**
   * These arrays are returned as the same instance on every getInnerTags call.
   */
  private static final String[] IF_INNER_TAGS = new String[]{"else", "elif"};
  private static final String[] FOR_INNER_TAGS = new String[]{"empty"};
  private static final String[] BLOCKTRANS_INNER_TAGS = new String[]{"plural"};
  private static final String[] THUMBNAIL_INNER_TAGS = new String[]{"empty"};



  @Override
  public Set<String> getCoreTags() {
    // Loads on first use; later calls return the cached set.
    if (myTags == null) {
      loadTags();
    }
    return myTags;
  }

  private void loadTags() {
    try {
      myTags = DjangoFileUtil.readFileLines(getClass(), "tags.txt");
    }
    catch (IOException e) {
      // The IOException becomes an unchecked exception out of getCoreTags, and since myTags stays
      // null, the next call tries the read again.
      throw new RuntimeException("Can't read tag names");
    }
  }

  @Override
  public boolean isBlockTag(String name) {
    return myBlockTags.contains(name);
  }

  @Override
  public String[] getInnerTags(String tagName) {
    // Maps an opening tag to the tags allowed inside it; for example "for" gives {"empty"} and
    // "blocktranslate" gives {"plural"}.
    if (tagName.equals("if")) return IF_INNER_TAGS;
    if (tagName.equals("for")) return FOR_INNER_TAGS;
    if (tagName.equals("blocktrans") || tagName.equals("blocktranslate")) return BLOCKTRANS_INNER_TAGS;
    if (tagName.equals("thumbnail")) return THUMBNAIL_INNER_TAGS;
    // Unlike the cases above, this builds a new array on each call.
    if (tagName.equals("ifchanged") || tagName.equals("ifequal") || tagName.equals("ifnotequal")) return new String[]{"else"};
    // Any other tag name, including one unknown to this library, gets an empty array rather than
    // null.
    return ArrayUtilRt.EMPTY_STRING_ARRAY;
  }

  @Override
  public String getForLoopIterator() {
    return "forloop";
  }

  @Override
  public String[] getForLoopAttributes() {
    return FOR_LOOP_ATTRIBUTES;
  }

  @Override
  public Collection<String> collectLoadedTags(final PsiFile template) {
    // A set, so a name registered in several sources (defaults, a load tag, a builtin) appears
    // once.
    final Set<String> result = new HashSet<>();
    // Only processTag is overridden here, and isTag true makes processLoadedTags scan defaulttags
    // rather than defaultfilters.
    processLoadedTags(template, new Jinja2TagLibrary.TagProcessor() {
      @Override
      public void processTag(String name, PyElement declaration) {
        result.add(name);
      }
    }, true);

    return result;
  }

  @Override
  public Collection<Pair<String, PyFunction>> collectLoadedFilters(final PsiFile template) {
    final Set<Pair<String, PyFunction>> result = new HashSet<>();

    processLoadedTags(template, new Jinja2TagLibrary.TagProcessor() {
      @Override
      public void processFilter(String name, PyElement declaration) {
        // Only function declarations are kept, so a filter registered on a class or through an
        // unresolved reference is left out.
        if (name != null && declaration instanceof PyFunction) {
          result.add(Pair.create(name, (PyFunction)declaration));
        }
      }
    }, false);

    return result;
  }

  @Override
  public PsiElement resolveTag(PsiFile template, String tagName) {
    // The same scan as collectLoadedTags, but the processor records the matching declaration and
    // then reports done so the scan can stop.
    ResolveProcessor processor = new ResolveProcessor(tagName, true);
    processLoadedTags(template, processor, true);
    return processor.myResult;
  }

  @Override
  public PsiElement resolveFilter(PsiFile template, String name) {
    ResolveProcessor processor = new ResolveProcessor(name, false);
    processLoadedTags(template, processor, false);
    return processor.myResult;
  }

  /**
   * Matches one name of one kind; myTag decides whether tag or filter callbacks count, so
   * resolving filter "date" ignores a tag also named "date".
   */
  private static class ResolveProcessor extends Jinja2TagLibrary.TagProcessor {
    private final String myName;
    private final boolean myTag;
    private PsiElement myResult;

    ResolveProcessor(String name, boolean isTag) {
      myName = name;
      myTag = isTag;
    }

    @Override
    public void processTag(@Nullable String name, PyElement declaration) {
      if (name != null && name.equals(myName) && myTag) {
        myResult = declaration;
      }
    }

    @Override
    public void processFilter(@Nullable String name, PyElement declaration) {
      if (name != null && name.equals(myName) && !myTag) {
        myResult = declaration;
      }
    }

    /**
     * Once a declaration is found, the default-module return, each load tag and the collector's
     * descent all stop early.
     */
    @Override
    public boolean isDone() {
      return myResult != null;
    }
  }

  static void processLoadedTags(final PsiFile template, final Jinja2TagLibrary.TagProcessor processor, final boolean isTag) {
    // For example, isTag true gives django.template.defaulttags and false gives
    // django.template.defaultfilters.
    QualifiedName defaultsQName = QualifiedName.fromComponents("django", "template", isTag ? "defaulttags" : "defaultfilters");
    List<PsiElement> elements = ResolveImportUtil.multiResolveModuleInRoots(defaultsQName, template);
    // Prefers a real Python module over a .pyi stub, and falls back to the first result, which is
    // null when nothing resolved.
    final PsiElement defaultsFile = elements.stream()
      .filter(file -> file instanceof PyFile && !(file instanceof PyiFile))
      .findFirst().orElseGet(() -> ContainerUtil.getFirstItem(elements));

    if (defaultsFile instanceof PyFile) {
      processRegisteredTags(((PyFile)defaultsFile), processor);
    }
    // Returns before the load tags and builtins when the default module already satisfied the
    // processor.
    if (processor.isDone()) return;


    // Gets the template's PSI in the Django template language; when there is none, load tags are
    // skipped but builtins are still scanned.
    final PsiFile psi = template.getViewProvider().getPsi(DjangoTemplateLanguage.INSTANCE);
    if (psi != null) {
      psi.acceptChildren(new DjangoCustomTagsLoadingRecursiveVisitor() {
        @Override
        public void visitLoadTag(Jinja2LoadTag loadTag) {
          super.visitLoadTag(loadTag);
          // Later load tags are skipped once the processor is done, though references within one
          // tag are not rechecked.
          if (processor.isDone()) return;

          // With explicit loaded names (a load tag with "from"), each named entry that resolves is
          // reported as a tag or a filter. Otherwise
          // each reference resolves to a whole library file whose registrations are all scanned.
          if (loadTag.getLoadedNames() != null) {
            for (PsiReference ref : loadTag.getReferences()) {
              if (ref instanceof DjangoLoadedNameReference) {
                DjangoLoadedNameReference.LoadedTag tag = ((DjangoLoadedNameReference)ref).resolveLoadedTag();
                if (tag != null) {
                  // The resolved entry carries its own kind, so one load tag can report both tags
                  // and filters.
                  processor.process(tag.getName(), tag.getDeclaration(), tag.isTag());
                }
              }
            }
          }
          else {
            for (PsiReference reference : loadTag.getReferences()) {
              // A reference that resolves to anything other than a Python file, or to nothing,
              // contributes no names.
              PsiElement tagsFile = reference.resolve();
              if (tagsFile instanceof PyFile) {
                processRegisteredTags((PyFile)tagsFile, processor);
              }
            }
          }
        }
      });
    }

    // Uses the original file so that a non-physical copy of the template still finds its module;
    // with no module, builtins are skipped.
    Module module = ModuleUtilCore.findModuleForFile(template.getOriginalFile());
    if (module != null) {
      // Only Django engine settings contribute, and their builtin module paths are flattened in
      // settings order.
      List<String> builtins = StreamEx.of(PyTemplateEngineSettings.getSettings(module))
        .select(DjangoTemplateEngineSettings.class)
        .flatMap(settings -> settings.getBuiltins().stream())
        .toList();

      // Builtins are scanned without an early isDone return, so the collector's own check is what
      // stops the walk there.
      builtins.forEach((location)-> {
        // Each dotted path is resolved like the default module, again preferring a real module
        // over a stub.
        final List<PsiElement> result = ResolveImportUtil.multiResolveModuleInRoots(QualifiedName.fromDottedString(location), template);
        final PsiElement f = result.stream()
          .filter(file -> file instanceof PyFile && !(file instanceof PyiFile))
          .findFirst().orElseGet(() -> ContainerUtil.getFirstItem(result));
        if (f instanceof PyFile) processRegisteredTags(((PyFile)f), processor);
      });
    }
  }

  public static void processRegisteredTags(final PyFile file, final Jinja2TagLibrary.TagProcessor processor) {
    // Walks only the top-level children of the file; the collector decides how deep it goes.
    file.acceptChildren(new DjangoTagLibrary.RegisteredTagCollector(processor));
  }

  /**
   * Visits a Python file and reports each register decorator or call it finds to the processor it
   * was built with.
   */
  private static class RegisteredTagCollector extends PyRecursiveElementVisitor {
    private final Jinja2TagLibrary.TagProcessor myProcessor;

    RegisteredTagCollector(Jinja2TagLibrary.TagProcessor processor) {
      myProcessor = processor;
    }

    @Override
    public void visitElement(@NotNull PsiElement element) {
      // Stops descending into further elements once the processor reports it is done.
      if (myProcessor.isDone()) return;
      super.visitElement(element);
    }

    @Override
    public void visitPyFunction(@NotNull PyFunction node) {
      // Does not call super, so the body of a function or class is not walked and register calls
      // nested inside it are not seen.
      processPossibleTagElement(node);
    }

    @Override
    public void visitPyClass(@NotNull PyClass node) {
      processPossibleTagElement(node);
    }

    private void processPossibleTagElement(@NotNull PyDecoratable node) {
      final PyDecoratorList decoratorList = node.getDecoratorList();
      if (decoratorList != null) {
        // Each decorator is checked, so one element with several register decorators is reported
        // once per decorator.
        for (PyDecorator decorator : decoratorList.getDecorators()) {
          // A decorator not qualified by exactly "register" yields null and is ignored.
          String methodName = getRegisterMethodName(decorator);
          if (SIMPLE_TAG_METHOD.equals(methodName) || ASSIGNMENT_TAG_METHOD.equals(methodName) || TAG_METHOD.equals(methodName) || INCLUSION_TAG_METHOD.equals(methodName)) {
            processRegisterDecorator(node, decorator, true);
          }
          else if (FILTER_METHOD.equals(methodName)) {
            processRegisterDecorator(node, decorator, false);
          }
        }
      }
    }

    @Nullable
    private static String getRegisterMethodName(final PyCallExpression node) {
      final PyExpression callee = node.getCallee();
      if (callee instanceof PyReferenceExpression) {
        final PyReferenceExpression referenceExpression = (PyReferenceExpression)callee;
        final PyExpression qualifier = referenceExpression.getQualifier();
        // For example, register.simple_tag gives "simple_tag", while lib.simple_tag or a bare
        // simple_tag gives null.
        if (qualifier != null && qualifier.getText().equals("register")) {
          return referenceExpression.getReferencedName();
        }
      }
      return null;
    }

    @Override
    public void visitPyCallExpression(@NotNull final PyCallExpression node) {
      // Visits children first, so register calls nested in the arguments are reported before this
      // one.
      super.visitPyCallExpression(node);
      String methodName = getRegisterMethodName(node);
      PyExpression[] args = node.getArguments();
      // Handles register.tag("name", func) and register.tag(func); the same path serves filters
      // below.
      if (TAG_METHOD.equals(methodName) && args.length >= 1) {
        processRegisterCall(args, true);
      }
      else if ((SIMPLE_TAG_METHOD.equals(methodName) || ASSIGNMENT_TAG_METHOD.equals(methodName) || INCLUSION_TAG_METHOD.equals(methodName)) && args.length >= 1) {
        // The first argument is taken as the function, with the raw expression kept as the
        // declaration until it resolves.
        PyExpression funcRef = args[0];
        PyElement declaration = funcRef;
        if (ASSIGNMENT_TAG_METHOD.equals(methodName)) {
          // if the first argument is takes_context, the function is passed to the enclosing call
          if (funcRef instanceof PyKeywordArgument && TAKES_CONTEXT.equals(((PyKeywordArgument)funcRef).getKeyword())) {
            // For register.assignment_tag(takes_context=True)(func), the parent of this call is
            // the outer call, whose first argument is func.
            PsiElement call =  node.getParent();
            if (call instanceof PyCallExpression && ((PyCallExpression)call).getArguments().length > 0) {
              funcRef = (((PyCallExpression)call).getArguments()[0]);
            }
          }
        }
        else if (INCLUSION_TAG_METHOD.equals(methodName)) {
          // maybe there is decorator for function
          PsiElement call =  node.getParent();
          if (call instanceof PyCallExpression && ((PyCallExpression)call).getArguments().length > 0) {
            funcRef = (((PyCallExpression)call).getArguments()[0]);
          }
        }
        String name = null;
        // The name comes from the resolved function, and the declaration becomes that function; if
        // it does not resolve, the name stays null.
        if (funcRef instanceof PyReferenceExpression) {
          PsiReference reference = funcRef.getReference();
          PsiElement refElement = reference.resolve();
          if (refElement instanceof PyFunction) {
            PyFunction func = (PyFunction)refElement;
            name = func.getName();
            declaration = func;
          }
        }
        // A name keyword is honoured only as the second argument; for example,
        // register.simple_tag(func, name="x") gives "x".
        if (args.length >1 && args[1] instanceof PyKeywordArgument && "name".equals(((PyKeywordArgument)args[1]).getKeyword())) {
          name = PyPsiUtils.getStringValue(((PyKeywordArgument)args[1]).getValueExpression());
        }
        // With no resolvable function and no name keyword, nothing is reported.
        if (!StringUtil.isEmpty(name)) {
          foundTag(name, declaration);
        }
      }
      else if (FILTER_METHOD.equals(methodName) && args.length >= 1) {
        processRegisterCall(args, false);
      }
    }

    // processes @register.filter or @register.tag syntax
    private void processRegisterDecorator(PyElement node, final PyDecorator decorator, final boolean isTag) {
      // The decorated function or class's own name is the default.
      String name = node.getName();
      PyArgumentList args = decorator.getArgumentList();
      if (args != null) {
        PyKeywordArgument nameArg = args.getKeywordArgument("name");
        if (nameArg != null) {
          // An explicit name keyword wins over both the element name and any positional argument.
          name = PyPsiUtils.strValue(nameArg.getValueExpression());
        }
        else if (args.getArguments().length > 0 && !(args.getArguments()[0] instanceof PyKeywordArgument) && isTagOrFilter(decorator.getName())) {
          //process first arg like name
          String val = PyPsiUtils.strValue(args.getArguments()[0]);
          // A non-string or empty first argument leaves the element's own name in place.
          if (!StringUtil.isEmpty(val)) {
            name = val;
          }
        }
      }

      if (!StringUtil.isEmpty(name)) {
        if(isTag) {
          foundTag(name, node);
        }
        else {
          // Filters go straight to the processor; only tags pass through foundTag.
          myProcessor.processFilter(name, node);
        }
      }
    }

    private static boolean isTagOrFilter(final String name) {
      return FILTER_METHOD.equals(name) || TAG_METHOD.equals(name);
    }

    // processes register.filter and register.tag method calls
    private void processRegisterCall(PyExpression[] args, boolean isTag) {
      // With two arguments the second is the implementation, otherwise the first; for example,
      // register.filter("cut", cut) and register.filter(cut) both take cut.
      PyExpression impl = args.length > 1 ? args[1] : args[0];
      if (impl instanceof PyReferenceExpression) {
        PsiReference ref = impl.getReference();
        PsiElement declaration = ref.resolve();
        String name = null;

        // A name is read only from a string literal in first position when two arguments were
        // given.
        if (args.length > 1 && args[0] instanceof PyStringLiteralExpression) {
          name = ((PyStringLiteralExpression)args[0]).getStringValue();
        }
        // Unwraps x = stringfilter(f): register.filter(x) then reports the function f rather than
        // the assignment target x.
        if (declaration instanceof PyTargetExpression) {
          PyExpression value = ((PyTargetExpression)declaration).findAssignedValue();
          if (value instanceof PyCallExpression && ((PyCallExpression)value).isCalleeText(STRINGFILTER_METHOD)) {
            PyExpression[] stringfilterArgs = ((PyCallExpression)value).getArguments();
            if (stringfilterArgs.length == 1) {
              declaration = stringfilterArgs[0];
              if (declaration instanceof PyReferenceExpression) {
                // If the wrapped reference does not resolve, the declaration becomes null and
                // nothing is reported.
                declaration = ((PyReferenceExpression)declaration).getReference().resolve();
              }
            }
          }
        }
        // An explicit literal name takes precedence; otherwise a function's own name is used.
        if (declaration instanceof PyFunction && name == null) {
          name = ((PyFunction)declaration).getName();
        }
        // Both a name and a declaration are needed; a registration with an unresolved reference is
        // dropped.
        if (name != null && declaration != null) {
          if(isTag) {
            foundTag(name, (PyElement)declaration);
          }
          else {
            myProcessor.processFilter(name, (PyElement)declaration);
          }
        }
      }
    }

    /**
     * Every tag report from this collector goes through here to processTag.
     */
    private void foundTag(String name, PyElement declaration) {
      myProcessor.processTag(name, declaration);
    }
  }
}
