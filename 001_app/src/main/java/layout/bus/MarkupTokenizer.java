package layout.bus;

import java.util.StringTokenizer;

/**
 * Tokenizer that also returns these delimiters:<br>
 * <code>\t\n\r\f&quot;=&lt;&gt; </code>
 *
 * @see StringTokenizer
 */
class MarkupTokenizer extends StringTokenizer {
    public MarkupTokenizer(String line) {
        // The final true makes each delimiter come back as its own token.
        super(line, "\t\n\r\f\"=<> ", true);
    }
}
