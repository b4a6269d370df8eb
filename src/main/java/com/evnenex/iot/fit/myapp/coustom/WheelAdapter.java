package com.evnenex.iot.fit.myapp.coustom;

/**
 * Wheel adapter interface
 *
 * @param <T>
 *            Elements type
 */
public interface WheelAdapter<T> {

	int getItemsCount();

	T getItem(int position);

	/**
	 * This is the reverse of getItem, mapping an element back to its position.
	 */
	int indexOf(T object);

}
