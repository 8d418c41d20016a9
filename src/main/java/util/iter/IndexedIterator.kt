package util.iter

import java.util.NoSuchElementException

/**
 * A read-only iterator whose [source] is picked by [mode]: 0 iterates a [TaskSection], 1 to 4 a byte, int,
 * long or short array as unsigned values, and any other mode an [AbstractList].
 */
public class IndexedIterator(
    @JvmField public val source: Any,
    @JvmField public val mode: Int,
) : Iterator<Any?> {

    /**
     * Position of the next element; next() advances it by one, and it can be set directly to skip
     * or rewind.
     */
    @JvmField
    public var index: Int = 0

    public constructor(array: ByteArray) : this(array, 1)

    public constructor(array: IntArray) : this(array, 2)

    public constructor(array: LongArray) : this(array, 3)

    public constructor(array: ShortArray) : this(array, 4)

    override fun hasNext(): Boolean = when (mode) {
        // count() is read again on each call, so a section that changes size while being iterated
        // moves the end.
        0 -> index < (source as TaskSection).count()

        1 -> index < (source as ByteArray).size

        2 -> index < (source as IntArray).size

        3 -> index < (source as LongArray).size

        4 -> index < (source as ShortArray).size

        else -> index < (source as AbstractList<*>).size
    }

    /**
     * Returns the next value; array sources throw [NoSuchElementException] carrying the index once exhausted.
     */
    override fun next(): Any? {
        return when (mode) {
            // Mode 0 makes no bounds check of its own; reading past the end is left to itemAt.
            0 -> (source as TaskSection).itemAt(index++)

            1 -> {
                val array = source as ByteArray
                // The message is the index that was asked for, e.g. "3" for a three-element array.
                if (index >= array.size) throw NoSuchElementException("$index")
                // A byte of -1 comes out as UByte 255, not as -1.
                array[index++].toUByte()
            }

            2 -> {
                val array = source as IntArray
                if (index >= array.size) throw NoSuchElementException("$index")
                array[index++].toUInt()
            }

            3 -> {
                val array = source as LongArray
                if (index >= array.size) throw NoSuchElementException("$index")
                array[index++].toULong()
            }

            4 -> {
                val array = source as ShortArray
                if (index >= array.size) throw NoSuchElementException("$index")
                array[index++].toUShort()
            }

            else -> if (!hasNext()) throw NoSuchElementException() else (source as AbstractList<*>)[index++]
        }
    }
}
