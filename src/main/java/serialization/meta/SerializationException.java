/*
 * Unchecked serialization error with an optional cause; callers can catch it as an
 * IllegalArgumentException too.
 */
package serialization.meta;

public class SerializationException extends java.lang.IllegalArgumentException {

    public SerializationException(java.lang.String message) {
        super(message);
    }

    public SerializationException(java.lang.String message, java.lang.Throwable cause) {
        super(message, cause);
    }
}
