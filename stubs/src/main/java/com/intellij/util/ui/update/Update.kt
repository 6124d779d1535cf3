// Stand-in for the host platform: a task of an update queue, merged with others of the same identity.
package com.intellij.util.ui.update

/**
 * Updates with equal identities are not merged here, unlike the platform, whose Update compares
 * identities in equals.
 */
abstract class Update(val identity: Any) : Runnable {
  open fun canEat(update: Update): Boolean = false
}
