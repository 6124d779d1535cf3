// Stand-in for the rd protocol library: a list whose advisers hear of each add and remove (the read-only view).
package com.jetbrains.rd.util.reactive

/**
 * Unlike rd's, this stub interface cannot be advised.
 */
interface IViewableList<T : Any> : List<T>
