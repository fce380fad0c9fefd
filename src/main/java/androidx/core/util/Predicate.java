/*
 * Single-method test on a value, plus default and static helpers that build new predicates; each
 * returned lambda only captures its operands and defers to a private or static helper, so nothing
 * runs until test is called on the result.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {

    private boolean testAnd(Predicate predicate, Object obj) {
        // Short-circuits, so the other predicate is never called once this one fails.
        return test((T) obj) && predicate.test(obj);
    }

    private boolean testNegated(Object obj) {
        return !test((T) obj);
    }

    private boolean testOr(Predicate predicate, Object obj) {
        return test((T) obj) || predicate.test(obj);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        // Rejects a null operand when composing rather than later on the first test.
        Objects.requireNonNull(other);
        return obj -> testAnd(other, obj);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return obj -> testNegated(obj);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return obj -> testOr(other, obj);
    }

    boolean test(T t);

    static boolean testEquals(Object targetRef, Object object) {
        return targetRef.equals(object);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object targetRef) {
        // A null target has no equals to call, so isEqual(null) matches only null inputs.
        if (targetRef == null) {
            return obj -> testIsNull(obj);
        }
        return obj -> testEquals(targetRef, obj);
    }

    static boolean testIsNull(Object t) {
        return Objects.isNull(t);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> target) {
        Objects.requireNonNull(target);
        return (Predicate<T>) target.negate();
    }
}
