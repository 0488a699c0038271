package callback;

/** The same callback as {@link app.callback.Callback}, under the name these files import. */
public class Callback extends app.callback.Callback {
    public Callback(int kind, Object target) {
        super(kind, target);
    }
}
