package app.sequence;

/**
 * A sequence of items handed out one by one.
 */
public interface ItemSequence<T> {
    void start();

    void finish();

    int size();

    T next();

    void release(T item);
}
