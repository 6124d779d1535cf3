/*
 * Renders a graph once through a GraphWriter, cuts the image into a grid of tiles and writes each
 * with that writer, optionally with an HTML table that places them. Reading goes straight to the
 * wrapped handler.
 */
package app.graphml;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.graph.edit.GraphModel;

/**
 * Writes the image of an image writer in tiles of columns and rows, each to a file named after
 * the path with its row and column, and optionally an HTML table that puts them together.
 */
public class TilingGraphHandler extends GraphHandler {
   private final GraphHandler writer;
   private int columns = 1;
   private int rows = 1;
   private boolean htmlTable;

   public TilingGraphHandler(GraphHandler writer) {
      this.writer = writer;
   }

   public void setColumns(int columns) {
      // At least 1, since the tile size divides by the column count; setRows does the same for
      // rows.
      this.columns = Math.max(1, columns);
   }

   public void setRows(int rows) {
      this.rows = Math.max(1, rows);
   }

   public void setHtmlTable(boolean htmlTable) {
      this.htmlTable = htmlTable;
   }

   public void read(GraphModel graph, URL url) throws IOException {
      this.writer.read(graph, url);
   }

   public void write(GraphModel graph, String path) throws IOException {
      // Writing needs the wrapped handler to be a GraphWriter; reading does not.
      GraphWriter images = (GraphWriter)this.writer;
      BufferedImage image = images.render(graph);
      // Rounds up so the tiles cover the image: 1000 pixels in 3 columns gives 334-wide tiles, and
      // the last is cut to 1000 - 668 = 332.
      int tileWidth = (image.getWidth() + this.columns - 1) / this.columns;
      int tileHeight = (image.getHeight() + this.rows - 1) / this.rows;
      int dot = path.lastIndexOf('.');
      // "out/graph.png" gives stem "out/graph" and suffix ".png", so tile row 0, column 1 is
      // "out/graph_0_1.png".
      String stem = dot < 0 ? path : path.substring(0, dot);
      String suffix = dot < 0 ? "" : path.substring(dot);
      StringBuilder html = new StringBuilder("<table cellspacing=\"0\" cellpadding=\"0\">\n");
      for (int row = 0; row < this.rows; row++) {
         html.append("<tr>");
         for (int column = 0; column < this.columns; column++) {
            int x = column * tileWidth;
            int y = row * tileHeight;
            int width = Math.min(tileWidth, image.getWidth() - x);
            int height = Math.min(tileHeight, image.getHeight() - y);
            File tile = new File(stem + "_" + row + "_" + column + suffix);
            // A tile starting past the edge writes no file: 5 pixels in 4 columns gives width 2,
            // and column 3 starts at x = 6.
            if (width > 0 && height > 0) {
               images.writeImage(image.getSubimage(x, y, width, height), tile);
            }
            // Only the file name goes in the table, as the HTML file is written next to the tiles.
            html.append("<td><img src=\"").append(tile.getName()).append("\"></td>");
         }
         html.append("</tr>\n");
      }
      if (this.htmlTable) {
         try (PrintWriter out = new PrintWriter(stem + ".html", StandardCharsets.UTF_8)) {
            out.print(html.append("</table>\n"));
         }
      }
   }
}
