package app.lock;

/**
 * The result of a key store lookup: error when it failed, value otherwise.
 */
public class LockResult<T> {
    public final Throwable error;
    public final T value;

    public LockResult(T value) {
        this.error = null;
        this.value = value;
    }

    public LockResult(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
