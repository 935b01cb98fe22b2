/*
 * Handles clicks on the background log export task. click queries the task: if it has ended, it
 * asks for the task to be cleared and says the result view can be opened; otherwise it says the
 * progress view can no longer be opened. showProgressForm opens the scheduler's modal progress
 * form with the job info, app ID and task ID, but only when no progress form exists yet.
 */
package kd.hr.hbp.common.log;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.fs.util.StringUtils;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.AbstractTaskClick;
import kd.bos.schedule.form.event.ClickEventArgs;
import kd.bos.schedule.form.event.ItemClickEventArgs;

/**
 * 日志导出任务的点击处理
 */
public class HRLogExportTaskClick extends AbstractTaskClick {
    @Override
    public void click(ClickEventArgs e) {
        TaskInfo taskInfo = queryTask();
        // 判断是否已经完成
        if (taskInfo.isTaskEnd()){
            // Clearing is requested only for an ended task; a running task is left in place.
            e.setClearTask(true);
            getMainView().showMessage(ResManager.loadKDString("任务已经结束，可以在此处打开结果查看界面。", "HRLogExportTaskClick_0", "hrmp-hbp-common", new Object[0]));
        } else {
            getMainView().showMessage(ResManager.loadKDString("启动任务的页面已经关闭，不能再打开进度界面。", "HRLogExportTaskClick_1", "hrmp-hbp-common", new Object[0]));
        }
    }

    @Override
    public void itemClick(ItemClickEventArgs e) {

    }

    /***
     * 释放资源
     */
    @Override
    public boolean release() {
        // Returns true without releasing anything; the class holds no fields of its own.
        return true;
    }

    private void showProgressForm(IFormView view) {
        // Returns early if a progress form already exists, so only one is opened.
        if (this.isExistProgressForm()) {
            return;
        } else {
            FormShowParameter showParameter = new FormShowParameter();
            showParameter.setFormId("sch_taskprogress");
            showParameter.getOpenStyle().setShowType(ShowType.Modal);

            if (!StringUtils.isBlank(this.getJobFormInfo().getCaption())) {
                showParameter.setCaption(this.getJobFormInfo().getCaption());
            }
            // 服务的应用ID
            showParameter.getCustomParams().put("ServiceAppId", this.getJobFormInfo().getJobInfo().getAppId());
            // 任务信息对象
            String jobInfoStr = SerializationUtils.toJsonString(this.getJobFormInfo());
            // The job info travels as a JSON string in the custom params.
            showParameter.getCustomParams().put("sch_clientjobinfo", jobInfoStr);
            // 任务ID
            showParameter.getCustomParams().put("sch_taskid", this.getTaskId());

            // 关闭进度，任务结束时会把这个参数返回出来
            showParameter.setCloseCallBack(this.getJobFormInfo().getCloseCallBack());

            view.showForm(showParameter);
            // 保存进度条的弹出窗口ID
            this.getMainView().sendFormAction(view);
            // Records the progress page ID after sendFormAction has pushed the form to the main
            // view.
            this.setProgressPageId(showParameter.getPageId());
        }
    }
}
