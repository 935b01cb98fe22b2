/*
 * Stand-in for the host platform's class kd.bos.schedule.form.AbstractTaskClick, the base of a
 * handler for clicks on a task in the task list. Not the platform itself: the host hands it the
 * task and the view.
 */
package kd.bos.schedule.form;

import kd.bos.form.IFormView;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.event.ClickEventArgs;
import kd.bos.schedule.form.event.ItemClickEventArgs;

public abstract class AbstractTaskClick {
    private TaskInfo task;
    private IFormView mainView;
    private JobFormInfo jobFormInfo;
    private String progressPageId;

    public abstract void click(ClickEventArgs e);

    public abstract void itemClick(ItemClickEventArgs e);

    public abstract boolean release();

    public TaskInfo queryTask() {
        return task;
    }

    public IFormView getMainView() {
        return mainView;
    }

    public boolean isExistProgressForm() {
        return progressPageId != null;
    }

    public JobFormInfo getJobFormInfo() {
        return jobFormInfo;
    }

    public String getTaskId() {
        return task.getId();
    }

    public void setProgressPageId(String progressPageId) {
        this.progressPageId = progressPageId;
    }

    /** Host: the task that was clicked. */
    public void setTask(TaskInfo task) {
        this.task = task;
    }

    /** Host: the task list's view. */
    public void setMainView(IFormView mainView) {
        this.mainView = mainView;
    }
}
