/*
 * Stand-in for the host platform's class kd.bos.schedule.form.JobFormInfo, the job as the form
 * that started it sees it. Not the platform itself.
 */
package kd.bos.schedule.form;

import kd.bos.form.CloseCallBack;
import kd.bos.schedule.api.JobInfo;

public class JobFormInfo {
    private String caption;
    private JobInfo jobInfo;
    private CloseCallBack closeCallBack;

    public String getCaption() {
        return caption;
    }

    public JobInfo getJobInfo() {
        return jobInfo;
    }

    public CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }
}
