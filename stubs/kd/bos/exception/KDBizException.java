/*
 * Stand-in for the host platform's class kd.bos.exception.KDBizException, a business error shown
 * to the user. Not the platform itself.
 */
package kd.bos.exception;

public class KDBizException extends KDException {

    private static final long serialVersionUID = 1L;

    public KDBizException(String message) {
        super(message);
    }
}
