package com.intellij.python.pro.flask.runServer

/** A Flask application found in a file, by the name it is bound to. */
class FlaskAppTarget(val name: String)
