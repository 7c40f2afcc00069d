package app.lock;

/**
 * Holds the lock's key store.
 */
public class KeyStoreManager {
    public final LockKeyStore keyStore = new LockKeyStore();
}
