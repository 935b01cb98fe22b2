/*
 * Stand-in for the host platform's interface kd.bos.logging.Log. Not the platform itself.
 */
package kd.bos.logging;

public interface Log {

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void error(Throwable t);

    /** Each "{}" in the message takes the next argument. */
    void error(String format, Object... args);
}
