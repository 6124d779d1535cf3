// Stand-in for the host platform's RPC library: a call's result waited too long for the state it follows.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable) : RuntimeException(message, cause)
