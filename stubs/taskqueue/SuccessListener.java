// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the listener a task hands its result to once it has succeeded.
package taskqueue;

/** Receives the result of a task that completed successfully. */
public interface SuccessListener {
    void onSuccess(Object result);
}
