/*
 * Serialization error for an unexpected field; index 3 gives the message "An unknown field for
 * index 3".
 */
package serialization.meta;

public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(java.lang.String message) {
        super(message);
    }
}
