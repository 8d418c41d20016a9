/*
 * Compares b to a for reverse natural order, for example 5 before 3. reversed() returns
 * AscendingComparator, so the two singletons map to each other.
 */
package util.compare

@Suppress("UNCHECKED_CAST")
internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }
}
