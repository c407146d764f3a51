package com.belrovio.core;

/**
 * Marker of the models that make a screen's calls.
 */
public interface BaseModel {
}
