package com.belrovio.core;

/**
 * Holds the model that makes the calls and the view that gets the results.
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;

    public void setMV(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }
}
