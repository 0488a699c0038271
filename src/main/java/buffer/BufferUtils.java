package buffer;

import java.io.EOFException;

import q2.f_2;
import q2.n_2;
import q2.q_2;

import app.poem.util.AppHelper;

import kotlin.text.Charsets;

public abstract class BufferUtils {
    public static final byte[] HEX_DIGIT_BYTES;

    static {
        // Index i holds the ASCII byte of hex digit i, e.g. index 10 is 'a'.
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        AppHelper.checkNotNullMessage(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads the line ending at newline, dropping a preceding '\r' together with the line break.
    public static final String readUtf8Line(f_2 buffer, long newline) throws EOFException {
        AppHelper.checkParameterNotNull(buffer, "<this>");
        String line;
        // newline is the index of '\n'. At 0 there is no byte before it, so no '\r' check is made.
        if (newline > 0L) {
            long beforeNewline = newline - 1L;
            if (buffer.D(beforeNewline) == 13) {
                line = buffer.R(beforeNewline, Charsets.UTF_8);
                // e.g. "ab\r\n" with newline 3 returns "ab" and consumes 4 bytes, while "ab\n"
                // with newline 2 returns "ab" and consumes 3.
                buffer.n(2L);
                return line;
            }
        }
        line = buffer.R(newline, Charsets.UTF_8);
        buffer.n(1L);
        return line;
    }

    // Walks the options trie over the buffer's segments. Returns the matched option index,
    // the last prefix index on mismatch, or -2 when the data runs out and selectTruncated is set.
    public static final int select(f_2 buffer, n_2 options, boolean selectTruncated) {
        AppHelper.checkParameterNotNull(buffer, "<this>");
        AppHelper.checkParameterNotNull(options, "options");
        q_2 head = buffer.a;
        int truncated = -2;
        // An empty buffer matches nothing: it returns -1, or -2 when truncation is to be reported.
        if (head == null) {
            return !selectTruncated ? -1 : truncated;
        }
        int pos = head.b;
        int limit = head.c;
        byte[] data = head.a;
        q_2 segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        navigate: while (true) {
            int prefixPos = triePos + 1;
            int[] trie = options.b;
            // Each node starts with two ints: a negative scan length or a positive select count,
            // then a prefix option index or -1.
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[prefixPos];
            // Keeps the last option that is a prefix of the bytes read so far; a mismatch returns
            // it.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null once the circular segment list has wrapped back to head, meaning no
            // bytes remain.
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
                        segment = segment.f;
                        AppHelper.checkNotNull(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        // Reaching head again means the data is exhausted. Mid-scan that is
                        // truncation; at the scan's end the next step still applies.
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
                // The choice bytes are followed by the same number of next steps in matching
                // order, so choice i's step is scanOrSelect entries later.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (byteValue == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            AppHelper.checkNotNull(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index; a negative one is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when input ran out before the trie reached a decision.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
