/*
 * Contract for writing a slice of a byte array to a stream at a given position.
 */
package com.jetbrains.io.codec.exception;

import java.io.IOException;
import java.io.OutputStream;

public interface ChunkWriter
{
    public int writeChunk(byte chunk[], int offset, int length,OutputStream pStream, long position) throws IOException;
}
