// Stand-in for the host platform: constants of the rd platform (the characters a user name may not hold).
package com.jetbrains.rd.platform

object RdConstants {
  val notAllowedNameCharactersRegex: Regex = Regex("[\\p{Cntrl}<>&\"]")
}
