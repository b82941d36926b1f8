package serialization.meta;

/**
 * Catching SerializationException also catches this type.
 */
public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int index) {
        super(android.gov.nist.core.a_2.d(index, "An unknown field for index "));
    }

    public UnknownFieldException(java.lang.String message) {
        super(message);
    }
}
