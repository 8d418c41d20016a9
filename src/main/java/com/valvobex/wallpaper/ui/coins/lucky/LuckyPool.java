package com.valvobex.wallpaper.ui.coins.lucky;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

/** Random draws over the lucky spin weights without repeating an index. */
public final class LuckyPool {

    public final ArrayList availableValues = new ArrayList();
    public final ArrayList weights = new ArrayList();
    public final LinkedHashSet drawnIndices = new LinkedHashSet();
    public final ArrayList drawnWeights = new ArrayList();

    /** Number of weights not drawn yet; -1 after a reset. */
    public int winningIndex = -1;

    /**
     * Restores the -1 marker and empties all four collections, so the next draw may return any
     * index again.
     */
    public final void reset() {
        this.winningIndex = -1;
        this.availableValues.clear();
        this.weights.clear();
        this.drawnIndices.clear();
        this.drawnWeights.clear();
    }

    /**
     * Picks the slot where a random value falls among the sorted weights, retrying until an index
     * that was not drawn before comes up.
     */
    public final int drawIndex() {
        // The random value is added to a copy of weights, so the stored weights keep their order.
        // The result is where that value sits after sorting.
        double nextDouble = Math.random();
        ArrayList weightsWithDraw = new ArrayList(this.weights);
        weightsWithDraw.add(Double.valueOf(nextDouble));
        Collections.sort(weightsWithDraw);
        int index = weightsWithDraw.indexOf(Double.valueOf(nextDouble));
        // An index already drawn triggers a fresh draw by recursion.
        if (this.drawnIndices.contains(Integer.valueOf(index))) {
            return drawIndex();
        }
        markDrawn(index);
        return index;
    }

    /** True once every weight has been drawn, so the next round starts from a full pool. */
    public final boolean isAllLoaded() {
        return !this.weights.isEmpty() && this.drawnWeights.size() >= this.weights.size();
    }

    public final void markDrawn(int index) {
        this.drawnIndices.add(Integer.valueOf(index));
        Double weight = index >= 0 && index < this.weights.size() ? (Double) this.weights.get(index) : null;
        if (weight != null) {
            this.drawnWeights.add(Double.valueOf(weight.doubleValue()));
            // This runs only when a weight comes back for index. For example, 6 weights with 2
            // drawn gives 4.
            this.winningIndex = this.weights.size() - this.drawnWeights.size();
        }
    }
}
