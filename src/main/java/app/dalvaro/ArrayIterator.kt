/*
 * Iterates whichever array, SparseArrayCompat or AbstractList the constructor received, with one
 * cursor [index] shared by hasNext and next. Byte, short, int and long elements come back
 * reinterpreted as UByte, UShort, UInt and ULong, so a byte of -1 yields 255. Other containers
 * return their elements unchanged.
 */
package app.dalvaro

import androidx.collection.SparseArrayCompat
import java.util.NoSuchElementException

open class ArrayIterator private constructor(
    val array: Any,
) : Iterator<Any?> {
    /**
     * Advanced only by next, which reads the element at the value index had before the increment.
     */
    var index = 0

    constructor(array: SparseArrayCompat<*>) : this(array as Any)

    constructor(array: ByteArray) : this(array as Any)

    constructor(array: IntArray) : this(array as Any)

    constructor(array: LongArray) : this(array as Any)

    constructor(array: Array<out Any?>) : this(array as Any)

    constructor(array: ShortArray) : this(array as Any)

    constructor(list: AbstractList<*>) : this(list as Any)

    override fun hasNext(): Boolean {
        return when (array) {
            is ByteArray -> index < array.size
            is ShortArray -> index < array.size
            is IntArray -> index < array.size
            is LongArray -> index < array.size
            is AbstractList<*> -> index < array.size
            is Array<*> -> index < array.size
            is SparseArrayCompat<*> -> index < array.size()
            else -> index < (array as Array<*>).size
        }
    }

    /**
     * The primitive branches check bounds first and throw NoSuchElementException carrying the
     * failing index. The Array branch instead catches the out-of-bounds error and steps index
     * back, so a repeated call fails the same way. The SparseArrayCompat branch checks nothing and
     * reads values by position, ignoring keys.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun next(): Any? {
        when (array) {
            is ByteArray -> {
                return if (index < array.size) {
                    array[index++].toUByte()
                } else {
                    throw NoSuchElementException("$index")
                }
            }
            is ShortArray -> {
                return if (index < array.size) {
                    array[index++].toUShort()
                } else {
                    throw NoSuchElementException("$index")
                }
            }
            is IntArray -> {
                return if (index < array.size) {
                    array[index++].toUInt()
                } else {
                    throw NoSuchElementException("$index")
                }
            }
            is LongArray -> {
                return if (index < array.size) {
                    array[index++].toULong()
                } else {
                    throw NoSuchElementException("$index")
                }
            }
            is AbstractList<*> -> {
                // Going through hasNext gives an exception with no message.
                if (!hasNext()) throw NoSuchElementException()
                return array.get(index++)
            }
            is Array<*> -> {
                return try {
                    array[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
            is SparseArrayCompat<*> -> {
                return array.valueAt(index++)
            }
            else -> return (array as Array<*>)[index++]
        }
    }
}
