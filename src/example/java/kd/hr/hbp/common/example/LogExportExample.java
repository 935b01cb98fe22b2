/*
 * Runs the HR log export from main and shows each of its outputs in turn. It inserts rows into the
 * hbp_hrlog log entity and passes HRLogExportTask a map of string parameters, including a
 * serialized filter. It then prints the progress steps and custom data the task reports. The path
 * in that custom data is the only link to the uploaded file, which is printed as text or, for a
 * zip, as the first entry's size. Finally a TaskInfo marked as ended goes to HRLogExportTaskClick,
 * with a view that only prints messages.
 */
package kd.hr.hbp.common.example;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.event.ClickEventArgs;
import kd.hr.hbp.common.log.HRLogExportTask;
import kd.hr.hbp.common.log.HRLogExportTaskClick;

import org.apache.commons.io.IOUtils;

/**
 * Plays the host's part for the log export task on the stand-in platform: fills the log store,
 * runs the task, shows the exported file, then clicks the finished task in the task list.
 * The first argument is the number of log rows to export (default 5; past 2000 the export is
 * zipped).
 */
public class LogExportExample {

    public static void main(String[] args) throws IOException {
        // A first argument that is not a number makes parseInt throw NumberFormatException before
        // any row is inserted.
        int rowCount = args.length > 0 ? Integer.parseInt(args[0]) : 5;
        RequestContext context = RequestContext.getOrCreate();
        // Tenant and account must be set before the task runs, because HRLogExportTaskTest expects
        // the upload path to begin with them.
        context.setTenantId("tenant");
        context.setAccountId("account");
        context.setCurrUserId(1L);

        // Ids run from 1 to rowCount, so with a count of 0 or less only the other-app row below is
        // inserted.
        for (int i = 1; i <= rowCount; i++) {
            LogORM.insert("hbp_hrlog", row(i, "hbp", "user" + i, "export"));
        }
        // one row of another app, which the filter leaves out
        LogORM.insert("hbp_hrlog", row(0, "hrpi", "other", "view"));

        Map<String, Object> params = new HashMap<>();
        // Three columns are written out; bizappid takes part only in the filter, not in the file.
        params.put("selectFields", "id,username,operation");
        params.put("entityName", "hbp_hrlog");
        params.put("fileName", "hrlog");
        // The filter is passed as its serialized string form, the same form the tests use for the
        // filterList parameter.
        params.put("filterList", new QFilter("bizappid", "=", "hbp").toSerializedString());
        HRLogExportTask task = new HRLogExportTask();
        task.execute(context, params);
        task.getProgress().forEach(step -> System.out.println("progress " + step.getKey() + ": " + step.getValue()));
        System.out.println("custom data: " + task.getCustomdata());

        // The path is the file service key under which the task stored the export, read back
        // through the same attachment service.
        String path = (String) task.getCustomdata().get("path");
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path)) {
            // A .zip suffix marks the large-export form; only its first entry is opened and
            // measured instead of printed.
            if (path.endsWith(".zip")) {
                ZipInputStream zip = new ZipInputStream(in);
                ZipEntry entry = zip.getNextEntry();
                System.out.println("zip entry " + entry.getName() + ", " + IOUtils.toByteArray(zip).length + " bytes");
            } else {
                System.out.print(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8));
            }
        }

        // Marking the task as ended is what lets the click handler clear it, as the click test in
        // HRLogExportTaskTest shows.
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setId("1");
        taskInfo.setTaskEnd(true);
        HRLogExportTaskClick click = new HRLogExportTaskClick();
        click.setTask(taskInfo);
        // The view only prints messages; showing forms and sending actions do nothing, so the
        // message text is the only visible effect of the click.
        click.setMainView(new IFormView() {
            @Override
            public void showMessage(String msg) {
                System.out.println("message: " + msg);
            }

            @Override
            public void showForm(FormShowParameter parameter) {
            }

            @Override
            public void sendFormAction(IFormView view) {
            }
        });
        // The click handler records its decision on this event object, read back through
        // isClearTask.
        ClickEventArgs event = new ClickEventArgs();
        click.click(event);
        System.out.println("task cleared: " + event.isClearTask());
    }

    /**
     * Sets exactly the four columns the export selects or filters on; the id is stored as a boxed
     * Long.
     */
    private static DynamicObject row(long id, String bizAppId, String userName, String operation) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        row.set("bizappid", bizAppId);
        row.set("username", userName);
        row.set("operation", operation);
        return row;
    }
}
