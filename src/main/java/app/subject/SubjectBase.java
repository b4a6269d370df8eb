/*
 * Base for types that are both an Observable2 source and a StreamObserver.
 */
package app.subject;

import io.reactivex.Observable;
import reactive.StreamObserver;

public abstract class SubjectBase<T> extends Observable2<T> implements StreamObserver<T> {
}
