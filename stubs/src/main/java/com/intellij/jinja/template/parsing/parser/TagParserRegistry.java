// Stand-in for the host platform: the tag parsers of a template dialect, by tag name.
package com.intellij.jinja.template.parsing.parser;

import java.util.HashMap;
import java.util.Map;

public class TagParserRegistry<P extends DjangoTemplateParsing> {
  private final Map<String, Jinja2TagParser<? super P>> myParsers = new HashMap<>();

  public TagParserRegistry<P> with(String name, Jinja2TagParser<? super P> parser) {
    myParsers.put(name, parser);
    return this;
  }

  public TagParserRegistry<P> with(String[] names, Jinja2TagParser<? super P> parser) {
    for (String name : names) myParsers.put(name, parser);
    return this;
  }

  public Jinja2TagParser<? super P> getParser(String name) {
    return myParsers.get(name);
  }
}
