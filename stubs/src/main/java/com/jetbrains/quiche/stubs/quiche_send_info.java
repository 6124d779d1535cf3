// Stand-in for the quiche JNA bindings library: the send-info structure, over memory the caller gives.
package com.jetbrains.quiche.stubs;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.List;

public class quiche_send_info extends Structure {
  public byte[] from = new byte[128];
  public int from_len;
  public byte[] to = new byte[128];
  public int to_len;
  public long at_sec;
  public long at_nsec;

  public quiche_send_info(Pointer memory) {
    super(memory);
  }

  @Override
  protected List<String> getFieldOrder() {
    return List.of("from", "from_len", "to", "to_len", "at_sec", "at_nsec");
  }
}
