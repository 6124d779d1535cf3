/*
 * Predicate that accepts only RdDocumentChangeBase instances and rejects null.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.RdDocumentChangeBase

private val DocumentChangeFilter: (Any?) -> Boolean = { it is RdDocumentChangeBase }
