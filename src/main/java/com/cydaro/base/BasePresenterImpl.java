package com.cydaro.base;

/**
 * Holds the presenter's view for the presenter's whole life (no detach: late callbacks still
 * reach it).
 */
public abstract class BasePresenterImpl<V extends BaseView> {
    private final V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
