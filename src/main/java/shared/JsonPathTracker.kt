/*
 * Serves several unrelated roles in one class, chosen by constructor: a JSON path stack, a chain
 * of stack-trace trimmers, a key-ordered SparseArray with a moving cursor, and a search for frame
 * positions in a media stream. The fields store, aux and size take a different type and meaning in
 * each role. Each method casts them to the types one constructor put there, so a method only works
 * on an instance built for its role. In the search role, search calls findStreamEnd twice and
 * compares the two sample numbers it gets with the target.
 */
package shared

import android.util.SparseArray
import check.Checks
import connectivity.ParsableBytes
import connectivity.ValueConsumer
import descriptor.DescriptorKind
import descriptor.FieldDescriptor
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import json.PathMarkers
import media.FrameHeaders
import media.MediaInput
import media.PositionSearcher
import media.SampleHolder
import media.SeekResult
import media.StreamInfo
import parsing.ReplacedValueConsumer
import playback.KeyedValue
import trace.StackTraceTrimmer
import trim.DepthTrimmer

// The mode selects the role: 6 builds a JSON path, 5 trims stack traces,
// 4 keeps values by key and 2 searches a stream for sample positions.
class JsonPathTracker : PositionSearcher, StackTraceTrimmer {

    /**
     * Only toString reads mode, and only 6 changes its result.
     */
    @JvmField var mode: Int
    @JvmField var store: Any?
    @JvmField var aux: Any?
    @JvmField var size: Int

    /**
     * Takes mode as given, without checking it against the known roles.
     */
    constructor(store: Any?, size: Int, aux: Serializable?, mode: Int) {
        this.mode = mode
        this.store = store
        this.size = size
        this.aux = aux
    }

    /**
     * Path role: room for 8 path elements, each index starts at -1 (none yet), and size -1 marks
     * an empty stack, so getPath returns just "$".
     */
    constructor() {
        mode = 6
        store = arrayOfNulls<Any>(8)
        val indices = IntArray(8)
        for (i in 0 until 8) {
            indices[i] = -1
        }
        aux = indices
        size = -1
    }

    /**
     * size is the frame limit; DepthTrimmer is the fallback when the chain alone leaves more than
     * 1024 frames.
     */
    constructor(trimmers: Array<StackTraceTrimmer>?) {
        mode = 5
        size = 1024
        store = trimmers
        aux = DepthTrimmer(1024, 1)
    }

    constructor(aux: String?, store: Array<String>?, size: Int) {
        this.mode = 1
        this.aux = aux
        this.store = store
        this.size = size
    }

    /**
     * size -1 means the cursor is not yet set; addSample and findValueAt turn it into 0.
     */
    constructor(consumer: ReplacedValueConsumer?) {
        mode = 4
        store = SparseArray<Any?>()
        aux = consumer
        size = -1
    }

    /**
     * Forwards to the (Int, StreamInfo) constructor with the arguments swapped.
     */
    constructor(streamInfo: StreamInfo?, size: Int) : this(size, streamInfo)

    /**
     * size here is the two-byte sync word that findStreamEnd looks for.
     */
    constructor(size: Int, streamInfo: StreamInfo?) {
        mode = 2
        store = streamInfo
        this.size = size
        aux = SampleHolder()
    }

    /**
     * Returns the input unchanged when it already fits. Otherwise the trimmers run in order until
     * one leaves size or fewer frames. Each trimmer gets the original elements, so current holds
     * only the last trimmer's output.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= size) return elements
        @Suppress("UNCHECKED_CAST")
        val processors = store as Array<StackTraceTrimmer>
        var current = elements
        for (p in processors) {
            if (current.size <= size) break
            current = p.trim(elements)
        }
        // Example: 3000 frames that the chain cuts only to 1500 still exceed 1024, so DepthTrimmer
        // trims them further.
        return if (current.size > size) (aux as DepthTrimmer).trim(current) else current
    }

    fun addSample(key: Int, value: KeyedValue?) {
        @Suppress("UNCHECKED_CAST")
        val samples = store as SparseArray<Any?>
        // The first add on a fresh store requires it to be empty and sets the cursor to 0.
        if (this.size == -1) {
            Checks.checkState(samples.size() == 0)
            this.size = 0
        }
        if (samples.size() > 0) {
            val keyAt = samples.keyAt(samples.size() - 1)
            // Keys must never decrease. A repeated key hands the value being replaced to the
            // consumer, and append then overwrites that entry.
            Checks.checkArgument(key >= keyAt)
            if (keyAt == key) {
                (aux as ValueConsumer).accept(samples.valueAt(samples.size() - 1))
            }
        }
        samples.append(key, value)
    }

    // Scans forward for a two-byte sync word equal to size followed by a valid frame header.
    @Throws(IOException::class)
    fun findStreamEnd(input: MediaInput): Long {
        // Stops 6 bytes before the end, so a header read is never started in the last 6 bytes.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            val streamInfo = store as StreamInfo
            val syncCode = size
            val holder = aux as SampleHolder
            val peekPosition = input.getPeekPosition()
            val header = ByteArray(2)
            var found = false
            input.peekFully(header, 0, 2)
            // Joins the two bytes big-endian: 0x12 and 0x34 give 0x1234, which is then compared
            // with size.
            if ((((header[0].toInt() and 0xff) shl 8) or (header[1].toInt() and 0xff)) == syncCode) {
                val buffer = ParsableBytes(16)
                System.arraycopy(header, 0, buffer.data, 0, 2)
                val data = buffer.data
                var read = 0
                // Fills the rest of the 16-byte buffer with up to 14 bytes. It stops early at end
                // of input (-1), and read counts only the bytes after the sync word.
                while (read < 14) {
                    val count = input.peek(data, 2 + read, 14 - read)
                    if (count == -1) {
                        break
                    }
                    read += count
                }
                buffer.setLimit(read)
                // Rewinds the peek to the candidate's start, so the header bytes are not consumed
                // whether or not they match.
                input.resetPeekPosition()
                input.advancePeekPosition((peekPosition - input.getPosition()).toInt())
                found = FrameHeaders.readHeader(buffer, streamInfo, syncCode, holder)
            } else {
                input.resetPeekPosition()
                input.advancePeekPosition((peekPosition - input.getPosition()).toInt())
            }
            if (found) {
                break
            }
            // No valid header at this offset, so it tries the next byte.
            input.advancePeekPosition(1)
        }
        // Nothing found before the tail: the peek moves to the end and the stream's total sample
        // count is returned.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((input.getLength() - input.getPeekPosition()).toInt())
            return (store as StreamInfo).totalSamples
        }
        // The sample number comes from the holder that was passed to FrameHeaders.readHeader.
        return (aux as SampleHolder).sampleNumber
    }

    /**
     * Moves the cursor from where it last stopped, down and then up, to the last key not above
     * key. With keys 0, 10 and 20 and the cursor at 0, key 15 moves it to index 1 and returns the
     * value stored for 10. A key below the first key returns the first value.
     */
    fun findValueAt(key: Int): Any? {
        if (size == -1) {
            size = 0
        }
        val samples = store as SparseArray<*>
        while (size > 0 && key < samples.keyAt(size)) {
            size--
        }
        while (size < samples.size() - 1 && key >= samples.keyAt(size + 1)) {
            size++
        }
        return samples.valueAt(size)
    }

    /**
     * Walks elements 0..size. For example, "user", then a list descriptor with index 2, then a
     * non-list descriptor with index 1 give "$['user'][2].", followed by that descriptor's
     * elementName(1). Indices of -1 on lists and negative indices on other descriptors add
     * nothing.
     */
    fun getPath(): String {
        val builder = StringBuilder("\$")
        val depth = size + 1
        for (i in 0 until depth) {
            val element = (store as Array<*>)[i]
            if (element is FieldDescriptor) {
                if (element.kind == DescriptorKind.LIST) {
                    if ((aux as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((aux as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    val index = (aux as IntArray)[i]
                    if (index >= 0) {
                        builder.append(".")
                        builder.append(element.elementName(index))
                    }
                }
            } else if (element !== PathMarkers.SKIP) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    /**
     * With size 8, both arrays grow to 16. New store slots are null, and new aux slots are 0, not
     * -1.
     */
    fun growCapacity() {
        val capacity = size * 2
        @Suppress("UNCHECKED_CAST")
        store = Arrays.copyOf(store as Array<Any?>, capacity)
        aux = Arrays.copyOf(aux as IntArray, capacity)
    }

    @Throws(IOException::class)
    override fun search(input: MediaInput, target: Long): SeekResult {
        val position = input.getPosition()
        val start = findStreamEnd(input)
        val peekPosition = input.getPeekPosition()
        // Skips at least 6 bytes, or the minimum frame size if larger, so the second scan finds a
        // later frame than the first.
        input.advancePeekPosition(Math.max(6, (store as StreamInfo).minFrameSize))
        val end = findStreamEnd(input)
        val endPeekPosition = input.getPeekPosition()
        // Target inside [start, end) means the frame found first holds it.
        if (start <= target && end > target) {
            return SeekResult.found(peekPosition)
        }
        // Target at or past end: continue after the second frame; otherwise it lies before start,
        // at the original position.
        if (end <= target) {
            return SeekResult(-2, end, endPeekPosition)
        }
        return SeekResult(-1, start, position)
    }

    override fun toString(): String {
        return when (mode) {
            6 -> getPath()
            else -> super.toString()
        }
    }

    /**
     * Returns the value for the largest key, since keys are appended in ascending order.
     */
    fun lastValue(): Any? {
        val samples = store as SparseArray<*>
        return samples.valueAt(samples.size() - 1)
    }

    override fun onSearchFinished() {
    }
}
