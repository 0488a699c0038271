/*
 * Lets subclasses supply a java.util.Random through getRandom; Kotlin reads it through the final
 * getImpl, which forwards there.
 */
package randomsource;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/** Kotlin's platform random; getRandom is its getImpl. */
public abstract class RandomProvider extends AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public final Random getImpl() {
        return getRandom();
    }
}
