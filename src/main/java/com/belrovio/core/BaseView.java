package com.belrovio.core;

/**
 * A screen a presenter reports to.
 */
public interface BaseView {
    /**
     * true once the host screen is finishing or gone: presenters then drop late answers.
     */
    boolean isActivityFinished();
}
