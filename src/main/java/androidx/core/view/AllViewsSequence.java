/*
 * Resumable sequence body that yields the given view and then, only when it is a ViewGroup, every
 * descendant from ViewGroupKt.getDescendants. label records where to resume after a suspension: 0
 * before the first yield, 1 after it, 2 after yieldAll. scope holds the SequenceScope passed to
 * create.
 */
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import coroutine.ViewSequence;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

/**
 * The sequence block of core-ktx's View.allViews: it yields the view, then every descendant of a
 * view group ({@link ViewGroupKt#getDescendants}), depth first.
 */
public final class AllViewsSequence extends ViewSequence {
    public final View view;
    public Object scope;
    public int label;

    public AllViewsSequence(View view, Continuation<Object> completion) {
        super(completion);
        this.view = view;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create call builds a fresh instance starting at label 0, so a second iteration of
        // the sequence does not share resume state with the first.
        AllViewsSequence block = new AllViewsSequence(view, (Continuation<Object>) completion);
        block.scope = value;
        return (Continuation) block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SequenceScope<View> sequence = (SequenceScope<View>) scope;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (sequence.yield(view, this) == suspended) {
                    return suspended;
                }
                // Not suspended: go on as if resumed.
            case 1:
                ResultKt.throwOnFailure(result);
                // A plain view has no children, so the sequence ends after one element; a
                // TextView, for example, yields only itself.
                if (view instanceof ViewGroup) {
                    label = 2;
                    if (sequence.yieldAll(ViewGroupKt.getDescendants((ViewGroup) view), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Resumed after yieldAll finished, so the descendants are exhausted and the
                // sequence ends.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
