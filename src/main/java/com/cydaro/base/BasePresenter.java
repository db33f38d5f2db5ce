/*
 * Empty marker interface used as the upper bound for BaseView's presenter type.
 */
package com.cydaro.base;

public interface BasePresenter {
}
