package app.lock;

/**
 * The one place the lock's key store is reached from.
 */
public class LockRepository {
    public static final LockRepository instance = new LockRepository();

    public final KeyStoreManager keyStoreManager = new KeyStoreManager();
}
