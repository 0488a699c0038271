package random;

import java.util.Random;

/** Each thread's own default random source. */
public final class RandomProvider {
    public static final ThreadLocal<Random> defaultSource = ThreadLocal.withInitial(Random::new);
}
