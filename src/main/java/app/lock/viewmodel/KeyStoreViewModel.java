package app.lock.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.lock.KeyStoreException;
import app.lock.LockRepository;
import app.lock.LockResult;
import app.lock.livedata.ResultLiveData;

/**
 * ViewModel for the lock screen key store.
 */
public class KeyStoreViewModel extends ViewModel {

    /**
     * Prepares the lock screen key in the key store.
     *
     * @return a {@link LiveData} of a {@link LockResult}
     */
    public LiveData<LockResult<Boolean>> checkKeyStore() {
        // The value is set before returning, so an observer receives it as soon as it subscribes.
        final ResultLiveData<LockResult<Boolean>> result = new ResultLiveData<>();

        try {
            LockRepository.instance.keyStoreManager.keyStore.initKey("fp_pin_lock_screen_key_store");
            result.setValue(new LockResult<>(true));
        } catch (KeyStoreException e) {
            result.setValue(new LockResult<>(e.getError()));
        }

        return result;
    }

}
