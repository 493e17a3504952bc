package subscriber;

import rx.Subscriber;

/**
 * Subscriber for the media API's answers; a request that fails before an answer ends in onError.
 */
public abstract class ResponseObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
