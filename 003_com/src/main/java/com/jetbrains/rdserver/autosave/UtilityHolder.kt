/*
 * Has no members, and its private constructor stops any code outside the class from creating one.
 */
package com.jetbrains.rdserver.autosave

class UtilityHolder private constructor()
