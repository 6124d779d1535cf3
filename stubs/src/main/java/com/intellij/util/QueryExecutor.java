// Stand-in for the host platform: a searcher that a search asks for its results.
package com.intellij.util;

public interface QueryExecutor<Result, Param> {
  /** Hands each result to the consumer; false once the consumer wants no more. */
  boolean execute(Param queryParameters, Processor<? super Result> consumer);
}
