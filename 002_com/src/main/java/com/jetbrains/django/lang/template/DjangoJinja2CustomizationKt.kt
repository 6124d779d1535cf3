/*
 * Provides builder functions that describe Django tag arguments declaratively. The cardinality
 * wrappers attach minimum and maximum counts to an argument, and argparser turns an ordered list
 * of such specs into a tag parser. Each anonymous DjangoTagArgument reads one argument from the
 * PsiBuilder via DjangoTemplateParsing and usually records an error message when the expected
 * token is missing. Specs nest, as in argparser(one(stringLiteral()), optional(asAndId())).
 */
@file:JvmName("DjangoJinja2CustomizationKt")

package com.jetbrains.django.lang.template

import com.intellij.jinja.Jinja2Bundle
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser
import com.intellij.lang.PsiBuilder
import com.jetbrains.django.lang.template.parsing.parser.args.DjangoArgumentedTagParser
import com.jetbrains.django.lang.template.parsing.parser.args.DjangoCardinalityArgument
import com.jetbrains.django.lang.template.parsing.parser.args.DjangoIdArgument
import com.jetbrains.django.lang.template.parsing.parser.args.DjangoTagArgument
import com.jetbrains.django.ui.DjangoBundle

/**
 * Passes 0 and 1 as the lower and upper bounds.
 */
fun optional(arg: DjangoTagArgument?): DjangoTagArgument {
  return DjangoCardinalityArgument(arg, 0, 1)
}

/**
 * Both bounds are 2; ifequal and ifnotequal use this to require exactly two operands.
 */
fun two(arg: DjangoTagArgument?): DjangoTagArgument {
  return DjangoCardinalityArgument(arg, 2, 2)
}

fun one(arg: DjangoTagArgument?): DjangoTagArgument {
  return DjangoCardinalityArgument(arg, 1, 1)
}

// -1 as the upper bound means no limit
fun many(arg: DjangoTagArgument?): DjangoTagArgument {
  return DjangoCardinalityArgument(arg, 1, -1)
}

/**
 * The spread operator forwards the vararg array, and T is inferred from the registry being built.
 */
fun <T : DjangoTemplateParsing> argparser(vararg arguments: DjangoTagArgument): Jinja2TagParser<T> {
  return DjangoArgumentedTagParser(*arguments)
}

fun id(vararg options: String): DjangoTagArgument {
  return DjangoIdArgument(*options)
}

fun path(): DjangoTagArgument {
  return object : DjangoTagArgument() {
    override fun parse(builder: PsiBuilder, templateParser: DjangoTemplateParsing): Boolean {
      // Accepts a string literal or one or more slash-led id segments. For /a/b the loop consumes
      // SLASH, a, SLASH, b and ends with flag true. Input that does not start with SLASH never
      // enters the loop, and a slash without a following id breaks with flag false; both cases
      // report the path error.
      var flag = false
      if (!templateParser.isStringLiteral) {
        while (builder.tokenType == SLASH) {
          builder.advanceLexer()
          if (!templateParser.parseId()) {
            flag = false
            break
          }
          flag = true
        }
      }
      else {
        templateParser.parseStringLiteral()
        flag = true
      }
      if (!flag) {
        setError(DjangoBundle.message("django.parsing.error.path.expected"))
      }
      return flag
    }
  }
}

fun idOrLiteral(): DjangoTagArgument {
  return object : DjangoTagArgument() {
    override fun parse(builder: PsiBuilder, templateParser: DjangoTemplateParsing): Boolean {
      // On failure an error is attached to this argument before false is returned.
      return if (templateParser.parseMemberLiteral(false)) {
        true
      }
      else {
        setError(Jinja2Bundle.message("django.parsing.error.id.or.literal.expected"))
        false
      }
    }
  }
}

fun asAndId(): DjangoTagArgument {
  return object : DjangoTagArgument() {
    override fun parse(builder: PsiBuilder, templateParser: DjangoTemplateParsing): Boolean {
      // Compares the token type by identity. If the current token is not AS, this returns false
      // without calling setError, unlike the other argument kinds here.
      return if (builder.tokenType === AS) {
        templateParser.parseAsExpression(true)
      }
      else false
    }
  }
}

fun stringLiteral() : DjangoTagArgument {
  return object : DjangoTagArgument() {
    override fun parse(builder: PsiBuilder, templateParser: DjangoTemplateParsing): Boolean {
      return if (templateParser.parseStringLiteral()) {
        true
      }
      else {
        setError(DjangoBundle.message("django.parsing.error.string.literal.expected"))
        false
      }
    }
  }
}
