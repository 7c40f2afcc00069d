package app.lock;

import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

/**
 * Keeps the lock's keys in the device's key store. A code is kept only as its HMAC under the key
 * that stands under an alias, so it can be checked but not read back.
 */
public class LockKeyStore {

    private KeyStore load() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        return store;
    }

    /**
     * Whether a key stands under the alias.
     */
    public boolean containsKey(String alias) throws KeyStoreException {
        try {
            return load().containsAlias(alias);
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyStoreException(e);
        }
    }

    /**
     * Readies the alias for a new code by removing any key there.
     */
    public void initKey(String alias) throws KeyStoreException {
        try {
            KeyStore store = load();
            if (store.containsAlias(alias)) {
                store.deleteEntry(alias);
            }
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyStoreException(e);
        }
    }

    /**
     * Makes a new key under the alias and returns the code made with it.
     */
    public String createCode(String alias, String code) throws KeyStoreException {
        try {
            SecretKey key = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256).generateKey();
            load().setEntry(alias, new KeyStore.SecretKeyEntry(key),
                    new KeyProtection.Builder(KeyProperties.PURPOSE_SIGN).build());
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyStoreException(e);
        }
        return encode(alias, code);
    }

    /**
     * The code made with the key under the alias, to compare with a stored one.
     */
    public String encode(String alias, String code) throws KeyStoreException {
        try {
            Mac mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
            mac.init(load().getKey(alias, null));
            return Base64.encodeToString(mac.doFinal(code.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyStoreException(e);
        }
    }
}
