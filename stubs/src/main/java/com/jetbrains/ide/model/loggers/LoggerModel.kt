// Stand-in for the rd protocol models: the logger extension, through which the backend's log messages reach the client.
package com.jetbrains.ide.model.loggers

import com.jetbrains.rd.util.reactive.Signal

class LoggerModel {
  val message: Signal<String> = Signal()
}
