// Stand-in for the host platform: how the built-in web server looks a requested path up.
package org.jetbrains.builtInWebServer

class PathQuery
