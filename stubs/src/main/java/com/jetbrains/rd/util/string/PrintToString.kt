// Stand-in for the rd protocol library: the printable form of a value.
package com.jetbrains.rd.util.string

/**
 * This stub always uses toString; rd prints its models in a structured form.
 */
fun Any?.printToString(): String = toString()
