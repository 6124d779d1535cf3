/*
 * Adapts an XmlStreamWriter to the XmlSink calls, with one writer call per sink call. An
 * IOException from the writer is logged and swallowed, so callers see no failure and later calls
 * still go to the same writer.
 */
package app.graphml.io;

import java.io.IOException;

import app.util.Log;

/**
 * Forwards sink calls to an XmlStreamWriter, logging I/O errors.
 */
public final class XmlStreamSink implements XmlSink {
    private XmlStreamWriter writer;

    public XmlStreamSink(XmlStreamWriter w) {
        this.writer = w;
    }

    public void startElement(String name) {
        try {
            writer.writeStartElement(name);
        } catch (IOException e) {
            Log.error(e);
        }
    }

    public void endElement(String name) {
        try {
            // The element name is not forwarded, since writeEndElement takes none.
            writer.writeEndElement();
        } catch (IOException e) {
            Log.error(e);
        }
    }

    public void writeAttribute(String name, String value) {
        try {
            writer.writeAttribute(name, value);
        } catch (IOException e) {
            Log.error(e);
        }
    }

    public void writeNumberAttribute(String name, Number number) {
        try {
            writer.writeNumberAttribute(name, number);
        } catch (IOException e) {
            Log.error(e);
        }
    }
}
