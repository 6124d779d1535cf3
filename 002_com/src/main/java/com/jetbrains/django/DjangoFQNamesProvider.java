/*
 * Holds fixed sets of Django dotted names for functions, classes, methods and decorators, each set
 * paired with a class flag and a flag telling whether the qualified name must always be checked.
 * Each constant is built through the varargs constructors, which all end in the three-argument
 * constructor. Some constants are derived from earlier ones, either by merging their names or by
 * appending a method name to each of their names. Callers read the sets through getNames, isClass
 * and alwaysCheckQualifiedName, and every read returns a fresh copy of the names.
 */
package com.jetbrains.django;

import com.intellij.util.ArrayUtilRt;
import com.jetbrains.python.nameResolver.FQNamesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The enum contains fully qualified names of Django core classes, functions and decorators
 */
public enum DjangoFQNamesProvider implements FQNamesProvider {

  RENDER_FUNCTION("django.shortcuts.render"),
  TEMPLATE_AS_VIEW_FUNCTION("django.views.generic.base.View.as_view"),
  /**
   * The two leading booleans select the three-argument constructor, so this set is not a class and
   * its qualified name is not always checked; constants with a single leading boolean get true for
   * that second flag.
   */
  URL_PATH_FUNCTION(false, false, "django.urls.path", "django.urls.conf.path"),
  URL_I18N_PATTERNS_FUNCTION("django.conf.urls.i18n.i18n_patterns"),
  URL_RE_PATH_FUNCTION(false, false, "django.urls.re_path", "django.urls.conf.re_path"),
  URL_PATH_OR_RE_PATH_FUNCTION(false, false, "django.urls.path", "django.urls.conf.path", "django.urls.re_path", "django.urls.conf.re_path"),
  INCLUDE_FUNCTION("django.conf.urls.include", "django.conf.urls.defaults.include", "django.urls.conf.include"),

  SINGLE_OBJECT_MIXIN(true, "django.views.generic.detail.SingleObjectTemplateResponseMixin"),
  MULTIPLE_OBJECT_MIXIN(true, "django.views.generic.list.MultipleObjectTemplateResponseMixin"),
  /**
   * Built from the names of the two constants above in their order, so it matches either mixin;
   * both must stay declared above, because enum constants are initialized in declaration order.
   */
  ANY_GENERIC_OBJECT_MIXIN(true, SINGLE_OBJECT_MIXIN, MULTIPLE_OBJECT_MIXIN),
  TEMPLATE_RESPONSE_MIXIN(true, "django.views.generic.base.TemplateResponseMixin"),

  RELATION_FOREIGN_KEY(true, "django.db.models.fields.related.ForeignKey", "django.db.models.ForeignKey"),
  RELATION_ONE_TO_ONE_KEY(true, "django.db.models.fields.related.OneToOneField", "django.db.models.OneToOne"),
  RELATION_MANY_TO_MANY_KEY(true, "django.db.models.fields.related.ManyToManyField", "django.db.models.ManyToManyField"),
  RELATION_GENERIC_FOREIGN_KEY(true, "django.contrib.contenttypes.fields.GenericForeignKey"),
  RELATION_GENERIC_REVERSE(true, "django.contrib.contenttypes.fields.GenericRelation"),

  MANY_TO_MANY_MANAGER_CREATE("django.db.models.manager.Manager.create"),
  DJANGO_MODEL_CLASS(true, "django.db.models.base.Model"),
  MANAGER_CLASS("django.db.models.manager.Manager", "django.db.models.manager.BaseManager"),
  MIGRATION_CLASS(true, "django.db.migrations.migration.Migration"),
  /**
   * Yields one name per MANAGER_CLASS name, here "django.db.models.manager.Manager.from_queryset"
   * and "django.db.models.manager.BaseManager.from_queryset".
   */
  MANAGER_FROM_QUERY_SET(false, classAndMethod(MANAGER_CLASS, "from_queryset")),
  QUERY_SET_AS_MANAGER(false, classAndMethod("django.db.models.query.QuerySet", "as_manager")),

  FORM_CLASS(true, "django.forms.BaseForm", "django.forms.forms.BaseForm"),
  FORM_FIELD(true, "django.forms.Field", "django.forms.fields.Field"),
  MODEL_FORM_CLASS(true, "django.forms.models.BaseModelForm", "django.forms.models.ModelForm"),
  BASE_FORMSET_CLASS(true, "django.forms.formsets.BaseFormSet"),
  MODEL_FORMSET_CLASS(true, "django.forms.models.BaseModelFormSet"),
  MODEL_FIELD(true, "django.db.models.fields.Field"),

  ACCEPTS_VIEW_NAME(false, false,
                    "django.shortcuts.redirect",
                    "django.urls.reverse",
                    "django.urls.reverse_lazy",
                    "django.urls.base.resolve",
                    "django.urls.base.reverse"),

  MODEL_SIGNALS(false, false,
                "django.db.models.signals.pre_init",
                "django.db.models.signals.post_init",
                "django.db.models.signals.pre_save",
                "django.db.models.signals.post_save",
                "django.db.models.signals.pre_delete",
                "django.db.models.signals.post_delete",
                "django.db.models.signals.m2m_changed"),

  APP_CONFIG(true, false, "django.apps.config.AppConfig"),


  VIEW_CLASS(true, false, "django.views.generic.base.View"),

  TEMPLATE_VIEW_CLASS(true, false,
                      "django.views.generic.TemplateView",
                      "django.views.generic.base.TemplateView"),

  LIST_VIEW_CLASS(true, false, "django.views.generic.ListView",
                  "django.views.generic.list.ListView"),

  DETAIL_VIEW_CLASS(true, false, "django.views.generic.DetailView",
                    "django.views.generic.detail.DetailView"),

  MODEL_ADMIN_CLASS(true, "django.contrib.admin.options.ModelAdmin"),

  DJANGO_NINJA_API_URLS(false, "ninja.main.NinjaAPI.urls"),
  ADMIN_REGISTER_DECORATOR(false, "django.contrib.admin.register"),
  ADMIN_REGISTER_FUNCTION(false, "django.contrib.admin.site.register"),
  MANAGE_PY_EXECUTE_FROM_COMMAND_LINE(false, "django.core.management.execute_from_command_line"),
  /**
   * Bare names rather than dotted paths, with isClass false and alwaysCheckQualifiedName left at
   * its default of true.
   */
  TRANSLATION_GETTEXT_FUNCTION(false, "_", "gettext", "gettext_lazy", "gettext_noop"),
  REQUIRE_GET(false, "django.views.decorators.http.require_GET"),
  REQUIRE_POST(false, "django.views.decorators.http.require_POST"),
  REQUIRE_HTTP_METHODS(false, "django.views.decorators.http.require_http_methods"),
  REQUIRE_SAFE(false, "django.views.decorators.http.require_safe"),

  STATIC(false, "django.conf.urls.static.static"),
  ;

  /**
   * The names given at construction, never handed out directly; getNames returns a clone.
   */
  private final String[] myNames;
  private final boolean myClass;
  /**
   * Defaults to true unless a constant passes two leading booleans.
   */
  private final boolean myAlwaysCheckQualifiedName;

  /**
   * Shorthand for the two-flag constructor with alwaysCheckQualifiedName set to true.
   */
  DjangoFQNamesProvider(final boolean isClass, final @NotNull String... names) {
    this(isClass, true, names);
  }

  DjangoFQNamesProvider(final boolean isClass, final boolean alwaysCheckQualifiedName, final @NotNull String... names) {
    // Only checked when assertions are enabled; otherwise an empty name set is accepted silently.
    assert names.length > 0 : "At least one name should be passed";
    // Cloned so that a String[] passed directly, as from classAndMethod, cannot be changed from
    // outside later.
    myNames = names.clone();
    myClass = isClass;
    myAlwaysCheckQualifiedName = alwaysCheckQualifiedName;
  }

  //function
  DjangoFQNamesProvider(final @NotNull String... names) {
    // Used by constants that give only names, which become non-class entries with
    // alwaysCheckQualifiedName true.
    this(false, names);
  }

  DjangoFQNamesProvider(final boolean isClass, final @NotNull DjangoFQNamesProvider... elements) {
    // Concatenates the names of the given constants in argument order; repeated names are kept,
    // not removed.
    this(isClass, getNames(elements));
  }


  @Override
  public @NotNull String @NotNull [] getNames() {
    // Returns a copy each time, so a caller who edits the array does not change the shared enum
    // constant.
    return myNames.clone();
  }

  public boolean isClass() {
    return myClass;
  }

  public boolean alwaysCheckQualifiedName() {
    return myAlwaysCheckQualifiedName;
  }

  /**
   * Appends the method name to every name of the provider, keeping their order, so a provider with
   * two names gives two results.
   */
  private static @NotNull String @NotNull [] classAndMethod(final @NotNull FQNamesProvider aClass, final @NotNull String function) {
    final List<String> result = new ArrayList<>();
    for (String name : aClass.getNames()) {
      result.add(classAndMethod(name, function));
    }
    final @NotNull String[] strings = ArrayUtilRt.toStringArray(result);
    return strings;
  }

  /**
   * For example "django.db.models.query.QuerySet" and "as_manager" give
   * "django.db.models.query.QuerySet.as_manager".
   */
  private static @NotNull String classAndMethod(final @NotNull String aClass, final @NotNull String function) {
    final @NotNull String format = String.format("%s.%s", aClass, function);
    return format;
  }

  /**
   * Collects the names of each element through getNames, so each element contributes a copy of its
   * names.
   */
  private static @NotNull String @NotNull [] getNames(final @NotNull DjangoFQNamesProvider @NotNull ... elements) {
    final List<String> result = new ArrayList<>();
    for (DjangoFQNamesProvider element : elements) {
      result.addAll(Arrays.asList(element.getNames()));
    }
    final @NotNull String[] res = ArrayUtilRt.toStringArray(result);
    return res;
  }
}
