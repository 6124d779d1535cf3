/*
 * Builds a node view from the key/value properties gathered while an XML shape-node element is
 * parsed. reset seeds defaults (type rectangle, x and y 100), and startElement attaches a
 * style-properties handler whenever a styleproperties child begins. finish then builds an image
 * node if an image property exists, else a configured NodeRealizer or TreeView if
 * customconfiguration exists, else a ShapeNodeRealizer whose shape code comes from a static name
 * table. It then applies colors, line style, size and location to that node, which getNode
 * returns.
 */
package app.graphml.io;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.graph.edit.ImageNodeRealizer;
import app.graph.edit.ItemView;
import app.graph.edit.NodeRealizer;
import app.graph.edit.ShapeNodeRealizer;
import app.graph.edit.StrokeStyles;
import app.tree.TreeView;
import app.graphml.ColorUtils;
import app.geom.BoundsRect;
import app.util.Log;
import app.util.ObjectDecoder;

/**
 * Parses an XML representation of a shape node into the corresponding
 * realizer.
 */
public class ShapeNodeParser extends ElementHandler {
    /**
     * Base for resolving relative image addresses in finish.
     */
    private URL baseUrl;
    /**
     * When non-null, this gives the width and height for a node whose w or h property is absent;
     * when null, the realizer keeps its own size.
     */
    Double defaultSize;
    private ItemView node;
    /**
     * A new handler is made for each styleproperties element. finish applies and clears it only in
     * the customconfiguration branch.
     */
    private StylePropertiesHandler styleProperties;

    /**
     * Maps shape names to shape codes, and several aliases share one code. Lookup uses
     * String.equals, so it is case-sensitive.
     */
    private static Map shapeTypes = new HashMap();

    static {
        shapeTypes.put("ellipse", new Byte((byte) 2));
        shapeTypes.put("oval", new Byte((byte) 2));
        shapeTypes.put("circle", new Byte((byte) 2));

        shapeTypes.put("rectangle", new Byte((byte) 0));

        shapeTypes.put("triangle", new Byte((byte) 5));
        shapeTypes.put("parallelogram", new Byte((byte) 3));
        shapeTypes.put("hexagon", new Byte((byte) 4));
        shapeTypes.put("diamond", new Byte((byte) 8));
        shapeTypes.put("octagon", new Byte((byte) 7));
        shapeTypes.put("roundrectangle", new Byte((byte) 1));
        shapeTypes.put("rectangle3d", new Byte((byte) 6));
        shapeTypes.put("trapezoid", new Byte((byte) 9));
        shapeTypes.put("trapezoid2", new Byte((byte) 10));
        shapeTypes.put("triangle2", new Byte((byte) 11));
        shapeTypes.put("parallelogram2", new Byte((byte) 12));
        shapeTypes.put("star5", new Byte((byte) 13));
        shapeTypes.put("star6", new Byte((byte) 14));
        shapeTypes.put("star8", new Byte((byte) 15));
        shapeTypes.put("fatarrow", new Byte((byte) 16));
        shapeTypes.put("fatarrow2", new Byte((byte) 17));
    }

    /**
     * The base is used to resolve relative references to images for
     * image nodes.
     */
    public ShapeNodeParser(URL base) {
        this.baseUrl = base;
    }

    /**
     * The handler is registered under the same element name before super.startElement runs. A
     * later styleproperties element replaces the earlier handler.
     */
    public void startElement(String name) {
        if ("styleproperties".equals(name)) {
            this.styleProperties = new StylePropertiesHandler(this, null);
            addHandler(name, styleProperties);
        }

        super.startElement(name);
    }

    /**
     * Drops the node built last time and reseeds the defaults, so a missing type means rectangle
     * and a missing x or y means 100.
     */
    public void reset() {
        super.reset();
        this.node = null;
        setValue("type", "rectangle");
        setValue("x", new Double(100));
        setValue("y", new Double(100));
    }

    public void finish() {
        // An image property takes priority over customconfiguration. The size set by fitToImage
        // stays unless w, h or defaultSize override it further down.
        if (properties.get("image") != null) {
            ImageNodeRealizer inr = new ImageNodeRealizer();
            // resolveUrl returns null when the address cannot be resolved.
            inr.setImageUrl(resolveUrl(getString("image"), baseUrl));
            inr.fitToImage();
            if (properties.containsKey("alphaImage")) {
                inr.setAlphaImage(getBoolean("alphaImage"));
            }
            node = inr;
        } else if (properties.containsKey("customconfiguration")) {
            String configuration = getString("customconfiguration");
            NodeRealizer nr;
            // A TreeView is built only when group is true and a configuration string exists.
            // Otherwise a plain NodeRealizer is used, even for groups.
            if (getBoolean("group") && configuration != null) {
                TreeView gnr = new TreeView();
                // Auto-resize is off while the closed state and insets are set. Only afterwards is
                // it set to the stored autoResize value.
                gnr.setAutoResize(false);
                gnr.setConfiguration(configuration);
                nr = gnr;
                gnr.setClosed(getBoolean("closed"));
                gnr.setClosedHeight(getDouble("closedHeight"));
                gnr.setClosedWidth(getDouble("closedWidth"));
                gnr.setBorderInsets(new BoundsRect(getDouble("borderInsetTop"),
                                     getDouble("borderInsetLeft"),
                                     getDouble("borderInsetBottom"),
                                     getDouble("borderInsetRight")));
                gnr.setMinimalInsets(new BoundsRect(getDouble("minimalInsetTop"),
                                     getDouble("minimalInsetLeft"),
                                     getDouble("minimalInsetBottom"),
                                     getDouble("minimalInsetRight")));
                gnr.setAutoResize(getBoolean("autoResize"));
            } else {
                nr = new NodeRealizer();
                nr.setConfiguration(configuration);
            }

            // Both keys are needed. A decode failure, including a LinkageError while loading the
            // class, is only logged, and the node is still built without user data.
            if (properties.containsKey("userdata") && properties.containsKey("userdataclass")) {
                String userDataString = getString("userdata");
                String userDataClass = getString("userdataclass");
                try {
                    Object userData = parseUserData(userDataString, userDataClass);
                    nr.setUserData(userData);
                } catch (Exception e) {
                    Log.warn("Could not parse userdata " + userDataString +
                              " [" + userDataClass + "] " + e);
                } catch (LinkageError e) {
                    Log.warn("Could not parse userdata " + userDataString +
                              " [" + userDataClass + "] " + e);
                }

            }

            if (styleProperties != null) {
                styleProperties.applyTo(nr);
                styleProperties = null;
            }
            node = nr;
        } else {
            ShapeNodeRealizer snr = new ShapeNodeRealizer();
            // A missing or unknown name falls back to code 2 here. For example, "Hexagon" in
            // capitals is not in the table, so it yields 2, not the hexagon code.
            byte shapeType = lookupShapeType(getString("type"), (byte) 2);
            snr.setShapeType(shapeType);

            String dropShadowColor = getString("dropShadowColor");
            // The shadow color is set only when the property is not the empty string.
            if (!"".equals(dropShadowColor))
                snr.setShadowColor(ColorUtils.parseColor(dropShadowColor));

            if (properties.containsKey("dropShadowOffsetX"))
                snr.setShadowOffsetX((byte)getInt("dropShadowOffsetX"));

            if (properties.containsKey("dropShadowOffsetY"))
                snr.setShadowOffsetY((byte)getInt("dropShadowOffsetY"));

            if (properties.containsKey("raisedBorder"))
                snr.setRaisedBorder(getBoolean("raisedBorder"));

            node = snr;
        }

        if (node != null) {
            String fill = getString("fill");
            if (!"".equals(fill))
                node.setFillColor(ColorUtils.parseColor(fill));

            String fill2 = getString("fill2");
            if (!"".equals(fill2))
                node.setFillColor2(ColorUtils.parseColor(fill2));

            String outline = getString("outline");
            if (!"".equals(outline))
                node.setLineColor(ColorUtils.parseColor(outline));

            // This runs after the fill colors are set, so hasFill=false clears any fill given
            // above.
            if (properties.containsKey("hasFill") && !getBoolean("hasFill")) {
                node.setFillColor((Color)null);
            }

            if (properties.containsKey("hasOutline") && !getBoolean("hasOutline")) {
                node.setLineColor((Color)null);
            }
        }

        // width takes priority over outlineWidth, and the default is 1. With width=3 and
        // outlineWidth=2, the border is 3 wide.
        int borderWidth = 1;
        if (properties.containsKey("width")) {
            borderWidth = getInt("width");
        } else if (properties.containsKey("outlineWidth")) {
            borderWidth = getInt("outlineWidth");
        }

        // Without outlineStyle, the style code 0 is combined with the border width.
        if (properties.containsKey("outlineStyle")) {
            node.setLineStyle(StrokeStyles.getStyle(borderWidth,
                    LineStyleParser
                    .parseLineStyle(getString("outlineStyle"))));
        } else {
            node.setLineStyle(StrokeStyles.getStyle(borderWidth, (byte) 0));
        }

        // w is read with a fallback of 100. If w is absent, defaultSize is used. If both are
        // missing, the realizer keeps its current width.
        if (properties.get("w") != null)
            node.setWidth(getDoubleOrDefault("w", 100));
        else if (defaultSize != null)
            node.setWidth(defaultSize.doubleValue());

        if (properties.get("h") != null)
            node.setHeight(getDoubleOrDefault("h", 100));
        else if (defaultSize != null)
            node.setHeight(defaultSize.doubleValue());

        // Location is applied last. Because reset seeds x and y, a missing coordinate still gives
        // 100.
        node.setLocation(getDoubleOrDefault("x", 0), getDoubleOrDefault("y", 0));
    }

    protected String resolveClass(String classname) {
        return ClassRegistry.lookupClassName(classname);
    }

    /**
     * Maps the class name through the registry, loads that class and decodes the string into it.
     * ClassNotFoundException reaches the catch in finish.
     */
    Object parseUserData(String userDataString, String userDataClass)
        throws ClassNotFoundException {
        ObjectDecoder decoder = ObjectDecoder.getInstance();
        Class c = ClassRegistry.loadValueClass(resolveClass(userDataClass));
        return decoder.decode(userDataString, c);
    }

    /**
     * An absolute address is tried first, then resolution against base. For example, "img/a.png"
     * with base file:/data/g.graphml gives file:/data/img/a.png. If both attempts fail, it returns
     * null.
     */
    protected URL resolveUrl(String address, URL base) {
        try {
            return new URL(address);
        } catch (MalformedURLException e1) {
            // not absolute, resolve against the base below
        }
        try {
            return new URL(base, address);
        } catch (MalformedURLException e1) {
            return null;
        }
    }

    public ItemView getNode() {
        return node;
    }

    /**
     * Returns the same object as getNode, typed as Object.
     */
    public Object getNodeObject() {
        return node;
    }

    /**
     * Unknown names map to 0 here, which is the rectangle code, unlike the fallback of 2 in
     * finish.
     */
    public static byte getShapeType(String shape) {
        return lookupShapeType(shape, (byte) 0);
    }

    private static byte lookupShapeType(String shape, byte defaultShape) {
        Byte shapeByte = (Byte)shapeTypes.get(shape);
        return shapeByte == null ? defaultShape : shapeByte.byteValue();
    }
}
