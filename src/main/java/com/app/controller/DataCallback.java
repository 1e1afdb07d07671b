/*
 * Callback base class whose dataCallback does nothing unless a subclass overrides it.
 */
package com.app.controller;

public class DataCallback<T> {

	public void dataCallback(T object) {
	}
}
