/*
 * Stand-in for the host platform's enum kd.bos.form.ShowType. Not the platform itself.
 */
package kd.bos.form;

public enum ShowType {
    Modal
}
