/*
 * Observer base that ignores subscription and turns stream completion into one abstract onFinish
 * callback.
 */
package app.network.client;

import app.network.client.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> extends BaseObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * 结束执行
     */
    public abstract void onFinish();
}
