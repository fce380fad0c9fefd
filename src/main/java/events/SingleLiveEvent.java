package events;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.d0_2;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data for one-off events: each value set is delivered to one observer once, so a screen that
 * observes again (after a rotation, say) does not receive an event it has already handled.
 * Written in Java so that Kotlin callers keep the {@code value} property for setting an event.
 */
public class SingleLiveEvent<T> extends d0_2<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    /** Posts value from any thread; it is delivered once on the main thread. */
    public void k(T value) {
        postValue(value);
    }

    /** Sends value as an event. */
    public void call(T value) {
        setValue(value);
    }
}
