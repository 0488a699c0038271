package tags;

import java.util.ArrayList;

/** The listeners (each a Runnable) a view keeps under a view tag, to be told when its pooling container releases it. */
public final class PendingTags {
    public final ArrayList tags = new ArrayList();
}
