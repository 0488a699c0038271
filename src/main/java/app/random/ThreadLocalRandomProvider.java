/*
 * Hands out the calling thread's own ThreadLocalRandom as the Random that RandomProvider supplies,
 * so threads never share one generator.
 */
package app.random;

import randomsource.RandomProvider;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
