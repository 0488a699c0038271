/*
 * Holds one poem's title, author, source and lines, together with its index and a total count, in
 * final fields; the lines list is kept by reference, not copied.
 */
package app.poem.ui;

import java.util.ArrayList;
import java.util.List;

// 内部数据结构。
public final class PoemRecord {
   public final String poemAuthor;
   public final String poemTitle;
   public final List lines;
   public final int index;
   public final String source;
   public final int total;

   public PoemRecord(int index, int total, String poemTitle, String poemAuthor, String source, ArrayList lines) {
      this.poemTitle = poemTitle;
      this.poemAuthor = poemAuthor;
      this.lines = lines;
      this.index = index;
      this.total = total;
      this.source = source;
   }
}
