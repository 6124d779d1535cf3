/*
 * An empty class whose private constructor stops any instance from being created.
 */
package com.jetbrains.rdserver.autosave

class ForwardingConstants private constructor()
