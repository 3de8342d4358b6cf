/*
 * Base RxJava observer that narrows the error path by overloading onError, with the Throwable form
 * converting and delegating to the ApiException form. Subclasses still implement onSubscribe,
 * onNext and onComplete from Observer.
 */
package app.network.client.observer;

import app.network.client.ErrorConverter;

import com.network.exception.ApiException;

import io.reactivex.Observer;

/**
 * 所有请求的观察者基类：任何失败都经 ErrorConverter 转成 ApiException 交给 onError(ApiException)
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onError(ErrorConverter.convert(e));
    }

    protected abstract void onError(ApiException e);
}
