/*
 * Declares ClientUtils, which has no members and cannot be instantiated outside itself.
 */
package com.jetbrains.thinclient.connection

class ClientUtils private constructor() {}
