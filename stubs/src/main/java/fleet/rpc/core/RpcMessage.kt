// Stand-in for the host platform's RPC library: the messages of a call, with their metadata.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed interface RpcMessage {
  data class CallRequest(val meta: Map<String, JsonElement>) : RpcMessage

  data class CallResult(val meta: Map<String, JsonElement>) : RpcMessage
}
