/*
 * Supplies a new empty ArrayDeque on each create call. It also acts as a ProgressCallback whose
 * start and progress methods ignore their input.
 */
package core;

import java.util.ArrayDeque;

import app.iot.callback.ProgressCallback;

import factory.ObjectFactory;

public final class QueueProvider implements ProgressCallback, ObjectFactory {

    /**
     * The class has no fields, so the three shared instances behave identically.
     */
    public static final QueueProvider SECONDARY = new QueueProvider();

    public static final QueueProvider DEFAULT = new QueueProvider();

    public static final QueueProvider TERTIARY = new QueueProvider();

    @Override
    public void onStart() { }

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }

    @Override
    public void onProgress(int progress, int total, String step) { }
}
