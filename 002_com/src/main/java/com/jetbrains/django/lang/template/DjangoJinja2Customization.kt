/*
 * Supplies the Django flavour of the Jinja2 template customization as one singleton object that
 * maps each supported tag name to the parser that reads that tag's arguments. It also resolves
 * template path literals through a Django-specific reference set. Complex tags get dedicated
 * parser classes. Simple tags are described declaratively with argparser, one, id and the other
 * builder functions.
 */
package com.jetbrains.django.lang.template

import com.intellij.jinja.psi.Jinja2StringLiteral
import com.intellij.jinja.tags.Jinja2ForTagParser
import com.intellij.jinja.tags.Jinja2IfTagParser
import com.intellij.jinja.template.Jinja2Customization
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing
import com.intellij.jinja.template.parsing.parser.TagParserRegistry
import com.intellij.jinja.template.tags.Jinja2BlockTagParser
import com.intellij.jinja.template.tags.Jinja2FilterTagParser
import com.intellij.template.lang.core.templateLanguages.TemplateFileReferenceSet
import com.jetbrains.django.lang.template.ref.DjangoTemplateFileReferenceSet
import com.jetbrains.django.lang.template.tags.DjangoBlockTransTagParser
import com.jetbrains.django.lang.template.tags.DjangoCycleTagParser
import com.jetbrains.django.lang.template.tags.DjangoIncludeTagParser
import com.jetbrains.django.lang.template.tags.DjangoLoadTagParser
import com.jetbrains.django.lang.template.tags.DjangoRegroupTagParser
import com.jetbrains.django.lang.template.tags.DjangoStaticPrefixTagParser
import com.jetbrains.django.lang.template.tags.DjangoStaticTagParser
import com.jetbrains.django.lang.template.tags.DjangoUrlTagParser
import com.jetbrains.django.lang.template.tags.DjangoWithTagParser
import com.jetbrains.django.lang.template.tags.Jinja2EndBlockTagParser
import com.jetbrains.django.lang.template.tags.Jinja2ExtendsTagParser

object DjangoJinja2Customization : Jinja2Customization {
  /**
   * Every literal is delegated to DjangoTemplateFileReferenceSet.fromQuotedStringLiteral, so path
   * references in these templates all resolve through the Django reference set.
   */
  override fun getTemplateReferenceSetProvider(literal: Jinja2StringLiteral): TemplateFileReferenceSet {
    return DjangoTemplateFileReferenceSet.fromQuotedStringLiteral(literal)
  }

  /**
   * Built once, when the object is initialised, by chaining with(name, parser). Several names
   * share a parser class: if and elif both use Jinja2IfTagParser, and blocktrans and
   * blocktranslate both use DjangoBlockTransTagParser. Tags without their own class get argparser
   * specs. For example, now needs exactly one string literal followed by an optional as-clause,
   * and firstof takes one or more ids or literals with no upper bound. Because this is a public
   * var, reassigning it changes what getTagParserRegistry returns for every later parse.
   */
  var DJANGO_TAG_PARSER_REGISTRY: TagParserRegistry<DjangoTemplateParsing> = TagParserRegistry<DjangoTemplateParsing>()
    .with("if", Jinja2IfTagParser())
    .with("elif", Jinja2IfTagParser())
    .with("for", Jinja2ForTagParser())
    .with("filter", Jinja2FilterTagParser())
    .with("include", DjangoIncludeTagParser())
    .with("extends", Jinja2ExtendsTagParser())
    .with("with", DjangoWithTagParser())
    .with("blocktrans", DjangoBlockTransTagParser())
    .with("blocktranslate", DjangoBlockTransTagParser())
    .with("load", DjangoLoadTagParser())
    .with("url", DjangoUrlTagParser())
    .with("block", Jinja2BlockTagParser(null))
    .with("endblock", Jinja2EndBlockTagParser(null))
    .with("cycle", DjangoCycleTagParser())
    .with(
      "autoescape",
      argparser(
        one(id("on", "off")),
      )
    )
    .with(
      "templatetag",
      argparser(one(id("openblock", "closeblock", "openvariable", "closevariable", "openbrace", "closebrace", "opencomment", "closecomment")))
    )
    .with(
      arrayOf("ifequal", "ifnotequal"),
      argparser(two(idOrLiteral()))
    )
    .with(
      "firstof",
      argparser(many(idOrLiteral()))
    )
    .with(
      "now",
      argparser(one(stringLiteral()), optional(asAndId()))
    )
    .with(
      "ssi",
      argparser(one(path()), optional(id("parsed")))
    )
    .with("regroup", DjangoRegroupTagParser())
    .with("get_static_prefix", DjangoStaticPrefixTagParser())
    .with("get_media_prefix", DjangoStaticPrefixTagParser())
    .with("static", DjangoStaticTagParser())

  /**
   * Returns the current registry instance itself, so all callers share one object.
   */
  override fun getTagParserRegistry(): TagParserRegistry<DjangoTemplateParsing> {
    return DJANGO_TAG_PARSER_REGISTRY
  }
}
