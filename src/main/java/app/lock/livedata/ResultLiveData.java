package app.lock.livedata;

import androidx.lifecycle.LiveData;

/**
 * An implementation of {@link LiveData} that exposes a {@link #setValue(Object)} method for setting its
 * value
 */
public class ResultLiveData<T> extends LiveData<T> {

    /**
     * Public pass-through to the superclass, so KeyStoreViewModel can set the value directly.
     */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
