package com.qualevia.future.api;

import io.reactivex.Observer;

/**
 * 描述：RxJava2的Observer辅助类
 */
public abstract class ApiObserver<T> implements Observer<T> {

    //直接向下传递
    @Override
    public void onError(Throwable e) {
        //不需要去判断是什么类型的异常
        //对所有的异常进行处理
        ApiException apiException = new ApiException(e);
        // The raw message is kept as the detail so getMessage returns it rather than the wrapped
        // cause's toString form.
        apiException.setDetail(e.getMessage());
        handleError(apiException);
    }

    //简单处理异常
    protected abstract void handleError(ApiException exception);

    // Subclasses receive each result either by overriding onNext or by overriding onSuccess.
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }


}
