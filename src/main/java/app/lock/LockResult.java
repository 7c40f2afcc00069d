package app.lock;

/**
 * The result of a key store lookup: a holds the error when it failed, b the value otherwise.
 */
public class LockResult<T> {
    public final Throwable a;
    public final T b;

    public LockResult(T value) {
        this.a = null;
        this.b = value;
    }

    public LockResult(Throwable error) {
        this.a = error;
        this.b = null;
    }
}
