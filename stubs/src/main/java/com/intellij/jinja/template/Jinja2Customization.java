// Stand-in for the host platform: a template dialect: its tag parsers and how it refers to template files.
package com.intellij.jinja.template;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.TagParserRegistry;
import com.intellij.template.lang.core.templateLanguages.TemplateFileReferenceSet;

public interface Jinja2Customization {
  TemplateFileReferenceSet getTemplateReferenceSetProvider(Jinja2StringLiteral literal);

  TagParserRegistry<DjangoTemplateParsing> getTagParserRegistry();
}
