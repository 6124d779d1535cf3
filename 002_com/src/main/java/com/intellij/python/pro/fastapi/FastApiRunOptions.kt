package com.intellij.python.pro.fastapi

/**
 * What a FastAPI run configuration stores: the application file, the application's name in it (blank: detected), the ASGI
 * server and its extra options.
 */
class FastApiRunOptions {
  /**
   * command is the server executable. Uvicorn is the only choice.
   */
  enum class Asgi(val command: String) { UVICORN("uvicorn") }

  var file: String? = null
  var appName: String? = null
  var asgi: Asgi = Asgi.UVICORN
  var additionalOptions: String? = null
}
