/*
 * Stores GraphML inside a ZIP file and hands the actual GraphML writing and reading to a
 * GraphMlHandler. Writing makes a single entry with a fixed name. Reading scans the entries and
 * parses the first one whose name ends in ".graphml".
 */
package app.graphml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.graph.edit.GraphModel;

/**
 * GraphML in a ZIP file, as its one entry.
 */
public class ZipGraphMlHandler extends GraphHandler {
   private static final String ENTRY = "graph.graphml";
   private final GraphMlHandler graphMl = new GraphMlHandler();

   public void write(GraphModel graph, String path) throws IOException {
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path))) {
         out.putNextEntry(new ZipEntry(ENTRY));
         // The GraphML goes straight into the open entry, which is closed before the archive
         // itself.
         this.graphMl.write(graph, out);
         out.closeEntry();
      }
   }

   public void read(GraphModel graph, URL url) throws IOException {
      try (InputStream stream = url.openStream(); ZipInputStream in = new ZipInputStream(stream)) {
         // Any entry ending in ".graphml" is accepted, not only the name written above, and
         // entries before it are skipped.
         for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
            if (entry.getName().endsWith(".graphml")) {
               // The empty close keeps a close by the GraphML reader from closing the ZIP stream,
               // which the try block closes.
               this.graphMl.read(graph, new java.io.FilterInputStream(in) {
                  public void close() {
                  }
               });
               return;
            }
         }
         // Reached when no entry matches, which includes an empty archive.
         throw new IOException("no GraphML entry in " + url);
      }
   }
}
