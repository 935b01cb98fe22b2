/*
 * Stand-in for the host platform's class kd.bos.schedule.api.JobInfo, the job a task runs for.
 * Not the platform itself.
 */
package kd.bos.schedule.api;

public class JobInfo {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
