// Stand-in for the host platform's RPC library: what a client hands each call and each result through on their way.
package fleet.rpc.client

import fleet.rpc.core.RpcMessage

interface RpcInterceptor {
  suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest

  suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult)
}
