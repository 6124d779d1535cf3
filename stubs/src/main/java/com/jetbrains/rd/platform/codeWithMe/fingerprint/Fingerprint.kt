// Stand-in for the rd platform: the fingerprint of a project session.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

class Fingerprint(val fingerprint: String)
