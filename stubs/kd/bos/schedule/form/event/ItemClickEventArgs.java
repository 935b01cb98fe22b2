/*
 * Stand-in for the host platform's class kd.bos.schedule.form.event.ItemClickEventArgs. Not the
 * platform itself.
 */
package kd.bos.schedule.form.event;

public class ItemClickEventArgs {
}
