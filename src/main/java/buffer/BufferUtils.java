/*
 * Works directly on Okio Buffer internals. readUtf8Line consumes one line whose newline index the
 * caller already knows. select matches the buffer's leading bytes against an Options set by
 * walking Okio's flattened trie across the circular segment list, only reading and never
 * consuming. HEX_DIGIT_BYTES holds the sixteen lowercase hex digits as UTF-8 bytes.
 */
package buffer;

import java.io.EOFException;

import okio.Buffer;
import okio.Options;
import okio.Segment;

import app.poem.util.AppHelper;

import kotlin.text.Charsets;

public abstract class BufferUtils {
    public static final byte[] HEX_DIGIT_BYTES;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        AppHelper.checkNotNullMessage(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads the line ending at newline, dropping a preceding '\r' together with the line break.
    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        AppHelper.checkParameterNotNull(buffer, "<this>");
        String line;
        // newline is the index of the '\n' byte. Example: for "ab\r\n" it is 3 and byte 2 is 13
        // ('\r'), so "ab" is read and two bytes are skipped; for "ab\n" it is 2 and one byte is
        // skipped. The newline > 0 test keeps index 0 from probing byte -1.
        if (newline > 0L) {
            long beforeNewline = newline - 1L;
            if (buffer.getByte(beforeNewline) == 13) {
                line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie over the buffer's segments. Returns the matched option index,
    // the last prefix index on mismatch, or -2 when the data runs out and selectTruncated is set.
    public static final int select(Buffer buffer, Options options, boolean selectTruncated) {
        AppHelper.checkParameterNotNull(buffer, "<this>");
        AppHelper.checkParameterNotNull(options, "options");
        Segment head = buffer.head;
        int truncated = -2;
        if (head == null) {
            // An empty buffer matches nothing: the result is -1, or -2 when truncated input is to
            // be reported.
            return !selectTruncated ? -1 : truncated;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        navigate: while (true) {
            int prefixPos = triePos + 1;
            int[] trie = options.getTrie$okio();
            // Each trie node starts with two ints. The first is a count: negative for a scan of
            // that many bytes, positive for a select among that many choices. The second is the
            // index of an option ending at this node, or -1.
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null only once every buffered byte has been used; this node's prefix
            // index is recorded first, so an option ending exactly here is kept when
            // selectTruncated is false.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: every following byte must match in sequence.
                int trieLimit = scanOrSelect * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (byteValue != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        AppHelper.checkNotNull(segment);
                        segment = segment.next;
                        AppHelper.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Wrapping back to head means the buffer is exhausted: an unfinished scan
                        // counts as truncated input, while a finished one still takes its next
                        // step.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select: the byte must match one of the listed choices.
                nextPos = pos + 1;
                int byteValue = data[pos] & 0xff;
                // Choices occupy trie[triePos] up to selectLimit, and their next steps follow at
                // the same offset. Example: count 2 at triePos 2 gives choices trie[2] and trie[3]
                // with steps trie[4] and trie[5]; a match at trie[3] reads trie[5].
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        // No choice matches the byte, so the longest option already matched wins.
                        return prefixIndex;
                    }
                    if (byteValue == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            AppHelper.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is the index of the matched option; a negative one is the
            // negated trie position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ran out before the trie could decide.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
