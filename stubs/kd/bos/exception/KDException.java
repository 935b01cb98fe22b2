/*
 * Stand-in for the host platform's class kd.bos.exception.KDException, its unchecked base
 * exception. Not the platform itself.
 */
package kd.bos.exception;

public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public KDException(String message) {
        super(message);
    }
}
