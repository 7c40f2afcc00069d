package app.lock;

/**
 * A failure of the device's key store; getError() is what went wrong.
 */
public class KeyStoreException extends Exception {

    public KeyStoreException(Throwable cause) {
        super(cause);
    }

    public Throwable getError() {
        return getCause();
    }
}
