/*
 * Holds eleven public static final int arrays of constants, named by ordinal word.
 */
package com.valvobex.wallpaper;

public final class R$styleable {
    /**
     * Fields are declared alphabetically by name, not in ordinal order. The final modifier fixes
     * each array reference but not its elements, which any code can still overwrite.
     */
    public static final int[] attrIdsEighth = {2130968876, 2130968877, 2130969466, 2130969709};
    public static final int[] attrIdsEleventh = {2130969822, 2130969825};
    public static final int[] attrIdsFifth = {2130969613, 2130969614, 2130969615, 2130969616};
    /**
     * Values within every array here are in ascending order; inserting a value anywhere but its
     * sorted place would break that ordering.
     */
    public static final int[] attrIdsFirst = {2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694};
    public static final int[] attrIdsFourth = {2130968955, 2130968956, 2130968957, 2130968958, 2130968959};
    public static final int[] attrIdsNinth = {2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969465};
    public static final int[] attrIdsSecond = {2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704};
    public static final int[] attrIdsSeventh = {2130969198, 2130969199, 2130969200, 2130969985};
    public static final int[] attrIdsSixth = {2130969673};
    public static final int[] attrIdsTenth = {2130969654, 2130969655, 2130969656, 2130969657};
    public static final int[] attrIdsThird = {2130968900};
}
