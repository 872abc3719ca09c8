package reactive;

import io.reactivex.rxjava3.core.Observer;

/**
 * The observer the screens subclass for one server call; each screen casts the item it receives.
 */
public abstract class DataObserver implements Observer<Object> {
}
