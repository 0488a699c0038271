package app.pdf;

/** A block paired with a weight. */
public final class WeightedBlock {
        /**
         * The weight is stored unchecked, so zero or negative values are accepted.
         */
        public final TextBlock block;
        public final float weight;

        public WeightedBlock(final TextBlock block, final float weight) {
            this.block = block;
            this.weight = weight;
        }
    }
