package com.jetbrains.rdserver.ports

object DefaultPorts {
  // The code does not show the port; 0 stands for any free port.
  val UNATTENDED_HOST: Endpoint = Endpoint("127.0.0.1", 0)
}
