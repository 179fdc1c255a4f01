package app.buffer

import rj.i_2
import rj.u_2
import rj.z_2

internal object BufferUtil {
    internal val HEX_DIGITS =
        "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * Compares bytes from index 1 up to bytesLimit against data starting at segmentPos. When a
     * segment runs out it follows f to the next one.
     */
    fun rangeEquals(
        segment: z_2,
        segmentPos: Int,
        bytes: ByteArray,
        bytesLimit: Int
    ): Boolean {
        var segment = segment
        var segmentPos = segmentPos
        var segmentLimit = segment.c
        var data = segment.a

        var i = 1
        val length = bytesLimit
        while (i < length) {
            if (segmentPos == segmentLimit) {
                segment = segment.f!!
                data = segment.a
                segmentPos = segment.b
                segmentLimit = segment.c
            }

            if (data[segmentPos] != bytes[i]) {
                return false
            }

            segmentPos++
            i++
        }
        return true
    }
}


fun i_2.readLine(byteCount: Long): String {
    // A \r directly before the \n is dropped together with it.
    var str: String
    // byteCount is the index of the terminating byte. For "ab\r\n" with byteCount 3 this reads
    // "ab" and skips 2 bytes. For "ab\n" with byteCount 2 it reads "ab" and skips 1.
    if (byteCount > 0 && this.k(byteCount - 1) == '\r'.code.toByte()) {
        str = this.readUtf8(byteCount - 1)
        this.skip(2L)
    } else {
        str = this.readUtf8(byteCount)
        this.skip(1L)
    }
    return str
}

fun i_2.selectPrefix(options: u_2, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing. It gives -2 when truncation is being selected, else -1.
    val head = this.b_3 ?: return if (selectTruncated) -2 else -1

    var seg: z_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.d
    var triePos = 0

    var prefixIndex = -1

    navigateTrie@
    while (true) {
        // Each trie node starts with two ints: the scan/select count, then a prefix index (-1 if
        // none).
        val scanOrSelect = trie[triePos++]

        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (seg == null) {
            break@navigateTrie
        }

        var byteMatch: Boolean
        if (scanOrSelect < 0) { // Scan through a range of bytes, advancing the input.
            byteMatch = false

            val scanByteCount = -1 * scanOrSelect
            val trieLimit = triePos + scanByteCount
            do {
                val b =
                    (data[pos++].toInt() and 0xff) // Take a byte from the buffer. Move the selection index to match.
                if (b != trie[triePos++]) {
                    return prefixIndex // Fail 'cause we found a mismatched scanByte. The trie defines what was expected.
                }
                val scanComplete = triePos == trieLimit

                if (pos == limit) { // We were at the end of the buffer. Move to the next.
                    seg = seg!!.f
                    data = seg!!.a
                    pos = seg!!.b
                    limit = seg!!.c

                    // Segments form a ring, so arriving back at head means the input is used up.
                    if (seg == head) {
                        if (!scanComplete) break@navigateTrie // We were exhausted before the trie. We can't continue.
                        seg = null // We were exhausted at the end of the trie. We can continue with a null input.
                    }
                }

                if (scanComplete) {
                    byteMatch = true
                    break
                }
            } while (true)
        } else { // Compare the next byte in the input to an array selection option.
            byteMatch = false

            val selectChoiceCount = scanOrSelect
            val selectLimit = triePos + selectChoiceCount

            val b = (data[pos++].toInt() and 0xff)

            selectLoop@ for (i in triePos until selectLimit) {
                // Look for the byte among the choices.
                if (b == trie[i]) {
                    // Each choice's next trie position sits selectChoiceCount slots after it. With
                    // choices at 2 and 3, their targets are at 4 and 5.
                    triePos = i + selectChoiceCount
                    byteMatch = true

                    if (pos == limit) { // We were at the end of the buffer. Move to the next.
                        seg = seg!!.f!!
                        data = seg.a
                        pos = seg.b
                        limit = seg.c

                        if (seg == head) {
                            seg = null // No trailing data to consume.
                        }
                    }

                    break@selectLoop
                }
            }

            if (!byteMatch) {
                return prefixIndex
            }
        }

        // We've matched some bytes and advanced the buffer. Decide where to branch to next.
        val result = trie[triePos]
        // A non-negative value is a matched option index. A negative one is the next node's
        // position, negated.
        if (result >= 0) {
            return result
        }
        triePos = -1 * result
    }

    // This is reached only when input ran out before a result. It returns -2 for a truncated
    // match, else the longest prefix seen.
    return if (selectTruncated) -2 else prefixIndex
}
