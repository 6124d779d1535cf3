/*
 * Parses XML streams into namespace-aware DOM documents that may not contain a document type
 * declaration, and escapes text for XML output.
 */
package app.graphml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reading and escaping for the XML formats.
 */
final class XmlGraphs {
   private XmlGraphs() {
   }

   static Document parse(InputStream in) throws IOException {
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setExpandEntityReferences(false);
         factory.setNamespaceAware(true);
         // A document with a DOCTYPE fails to parse; a parser without this feature throws here
         // instead, and the catch below wraps either error as an IOException.
         factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         return factory.newDocumentBuilder().parse(in);
      } catch (IOException e) {
         throw e;
      } catch (Exception e) {
         throw new IOException(e);
      }
   }

   static String escape(String text) {
      // The ampersand is replaced first so the entities made by the later replacements are not
      // escaped again: a<b becomes a&lt;b, not a&amp;lt;b.
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }
}
