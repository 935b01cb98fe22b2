/*
 * Stand-in for the host platform's class kd.bos.schedule.form.event.ClickEventArgs. Not the
 * platform itself.
 */
package kd.bos.schedule.form.event;

public class ClickEventArgs {
    private boolean clearTask;

    public void setClearTask(boolean clearTask) {
        this.clearTask = clearTask;
    }

    /** Host: whether the handler asked to clear the task from the list. */
    public boolean isClearTask() {
        return clearTask;
    }
}
