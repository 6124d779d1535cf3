/*
 * Collects named values from child elements into a map and later hands them all to an
 * AttributeWriter. readValue turns each child's fields into one map entry, and writeValues empties
 * the map after writing.
 */
package app.graphml.io;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.edit.AttributeWriter;

class ValueHandler extends ElementHandler {
    private Map values;
    private final LineStyleParser outer;

    private ValueHandler(LineStyleParser outer) {
        this.outer = outer;
        this.values = new HashMap();
    }

    public void startElement(String name) {
        // Registering a fresh handler under the incoming name first lets any child element be
        // read.
        super.addHandler(name, new ElementHandler());
        super.startElement(name);
    }

    public void readValue(ElementHandler handler) {
        super.readValue(handler);
        String name = handler.getString("name");
        String binaryValue = handler.getString("binaryValue");
        // A binary value takes precedence; valueClass and value are read only when it is empty.
        if (binaryValue.length() > 0) {
            Object value = ClassRegistry.getBinaryDecoder().decode(binaryValue);
            values.put(name, value);
        } else {
            String valueClass = handler.getString("valueClass");
            String value = handler.getString("value");
            if (valueClass.length() > 0) {
                try {
                    values.put(name, outer.parseUserData(value, valueClass));
                } catch (ClassNotFoundException e) {
                    // For an unknown class the error is printed and no entry is stored for that
                    // name.
                    e.printStackTrace(System.err);
                }
            } else {
                values.put(name, null);
            }
        }
    }

    public void writeValues(AttributeWriter writer) {
        for (Iterator i = values.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry kv = (Map.Entry)i.next();
            writer.setAttribute((String)kv.getKey(), kv.getValue());
        }
        values.clear();
    }

    ValueHandler(LineStyleParser outer, ConstructorMarker marker) {
        this(outer);
    }
}
