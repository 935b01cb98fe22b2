/*
 * Stand-in for the host platform's class kd.bos.form.CloseCallBack, what a closed form hands
 * back. Not the platform itself.
 */
package kd.bos.form;

public class CloseCallBack {
}
