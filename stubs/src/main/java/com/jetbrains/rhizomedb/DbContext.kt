// Stand-in for the host platform's database: the database context bound to the caller; the stand-in binds none.
package com.jetbrains.rhizomedb

class DbContext private constructor() {
  companion object {
    fun isBound(): Boolean = false
  }
}
