/*
 * Natural-order comparator whose reversed() returns the DescendingComparator singleton instead of
 * creating a new wrapper.
 */
package util.compare

internal object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }

}
