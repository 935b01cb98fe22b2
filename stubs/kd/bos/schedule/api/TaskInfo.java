/*
 * Stand-in for the host platform's class kd.bos.schedule.api.TaskInfo, the state of one run of a
 * task. Not the platform itself.
 */
package kd.bos.schedule.api;

public class TaskInfo {
    private String id;
    private boolean taskEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTaskEnd() {
        return taskEnd;
    }

    public void setTaskEnd(boolean taskEnd) {
        this.taskEnd = taskEnd;
    }
}
