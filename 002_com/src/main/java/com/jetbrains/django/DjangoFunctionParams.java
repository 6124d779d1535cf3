/*
 * Describes parameters of Django calls by position, by keyword name, or by both, with -1 meaning
 * the parameter has no supported position. The accessors return these values as given.
 */
package com.jetbrains.django;

import com.jetbrains.python.FunctionParameter;

import org.jetbrains.annotations.Nullable;

public enum DjangoFunctionParams implements FunctionParameter {
  URL_ROUTE(0, "route"),
  URL_VIEW(1, "view"),
  URL_NAME(3, "name"),

  INCLUDE_ARG(0, "arg"),
  INCLUDE_INSTANCE_NAMESPACE(1, "namespace"),
  INCLUDE_APP_NAMESPACE(2, "app_name"),

  FOREIGN_KEY_TO(0, "to"),
  MANY_TO_MANY_THROUGH(-1, "through"),

  AS_VIEW_TEMPLATE_NAME(-1, "template_name"),
  AS_VIEW_KWARGS(2, "kwargs"),

  RENDER_DICT_PARAM(2, "dictionary"),
  FORMSET_FACTORY_FORM(0, "form"),
  FORMSET_FACTORY_FORMSET(1, "formset"),

  MODEL_FORM_FORMSET_MODEL(0, "model"),
  MODEL_FORM_FORMSET_FORM(1, "form"),
  MODEL_FORMSET_FORMSET(3, "formset"),

  VIEW_REQUEST(0, "request"),
  VIEW_ARGS(-1, "args"),
  VIEW_KWARGS(-1, "kwargs"),

  REQUIRE_HTTP_METHODS_REQUEST_METHOD_LIST(0, "request_method_list"),

  STATIC_PREFIX(0, "prefix")
  ;

  private final int myPosition;
  private final @Nullable String myName;

  /**
   * The assertions require a name when the position is -1 and allow no position below -1; they
   * only run when assertions are enabled.
   */
  DjangoFunctionParams(final int position, final @Nullable String name) {
    assert position != -1 || name != null : "No name nor position provided";
    assert position == -1 || position > -1 : "Position can't be negative (except #POSITION_NOT_SUPPORTED)";
    myPosition = position;
    myName = name;
  }

  @Override
  public int getPosition() {
    return myPosition;
  }

  @Override
  public @Nullable String getName() {
    return myName;
  }
}
