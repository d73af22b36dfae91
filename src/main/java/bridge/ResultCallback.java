/*
 * Its result is what the forwarded call returns, or null for void methods.
 */
package bridge;

/**
 * Passed by the host activity with each forwarded call: it runs the activity's own super method.
 */
public interface ResultCallback<T> {
    T invoke();
}
