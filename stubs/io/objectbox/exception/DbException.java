// Stand-in for io.objectbox.exception.DbException.
package io.objectbox.exception;

/**
 * Only the message-and-cause constructor exists here, where ObjectBox's also accepts a message
 * alone.
 */
public class DbException extends RuntimeException {
    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
