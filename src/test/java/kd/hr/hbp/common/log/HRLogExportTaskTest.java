/*
 * Fills log entities, runs the log export task and reads back what it uploads and reports. A small
 * export becomes a .txt file holding a header and only the rows the serialized filter keeps. A
 * large one becomes a zip holding every row, and removing a parameter aborts the run before any
 * result is recorded. The last test runs the click handler on an ended task and then a running
 * one, and captures the messages it shows.
 */
package kd.hr.hbp.common.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipInputStream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.event.ClickEventArgs;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HRLogExportTaskTest {

    @TempDir
    static Path fileRoot;

    @BeforeAll
    static void useTempFileRoot() {
        // A static @TempDir field is created before @BeforeAll runs, so the fileservice.root
        // property can point at that folder once for the whole class.
        System.setProperty("fileservice.root", fileRoot.toString());
    }

    @BeforeEach
    void setContext() {
        // Tenant and account are set before each test because the expected upload path begins with
        // tenant/account.
        RequestContext context = RequestContext.getOrCreate();
        context.setTenantId("tenant");
        context.setAccountId("account");
    }

    @Test
    void smallExportUploadsHeaderAndMatchingRows() throws IOException {
        // Two of the three rows have bizappid hbp, so the filter should keep rows 1 and 3 and drop
        // bob.
        insert("log_small", 1, "hbp", "amy");
        insert("log_small", 2, "hrpi", "bob");
        insert("log_small", 3, "hbp", "cat");
        HRLogExportTask task = new HRLogExportTask();
        task.execute(RequestContext.get(), params("log_small",
                new QFilter("bizappid", "=", "hbp").toSerializedString()));

        Map<String, Object> result = task.getCustomdata();
        assertEquals("true", result.get("success"));
        String path = (String) result.get("path");
        // Only the start and end of the path are checked, leaving open whatever the task adds
        // between the file name and the .txt extension.
        assertTrue(path.startsWith("tenant/account/hbp/hbp_hrlogtemplate/1/log") && path.endsWith(".txt"));
        try (InputStream in = FileServiceFactory.getAttachmentFileService().getInputStream(path)) {
            // The header repeats selectFields as given, each data row ends with a trailing comma,
            // and every line ends with CRLF.
            assertEquals("id,username\r\n1,amy,\r\n3,cat,\r\n", IOUtils.toString(in, StandardCharsets.UTF_8));
        }
        // A small export reports progress at 5, 80 and 100 percent.
        assertEquals(Arrays.asList(5, 80, 100), percents(task));
    }

    @Test
    void largeExportZipsEveryRowPageByPage() throws IOException {
        // 2001 rows are enough to get a zip instead of a text file.
        for (int i = 1; i <= 2001; i++) {
            insert("log_large", i, "hbp", "user" + i);
        }
        HRLogExportTask task = new HRLogExportTask();
        // An empty filter string is accepted and exports every row of the entity.
        task.execute(RequestContext.get(), params("log_large", ""));

        String path = (String) task.getCustomdata().get("path");
        assertTrue(path.endsWith(".zip"));
        try (ZipInputStream zip = new ZipInputStream(FileServiceFactory.getAttachmentFileService().getInputStream(path))) {
            assertTrue(zip.getNextEntry().getName().startsWith("log"));
            String[] lines = IOUtils.toString(zip, StandardCharsets.UTF_8).split("\r\n");
            // 2002 lines are the header plus all 2001 rows, so no row is lost between pages.
            assertEquals(2002, lines.length);
            assertEquals("id,username", lines[0]);
            // Index 2001 holds the last inserted row, so rows keep insertion order through the
            // final page.
            assertEquals("2001,user2001,", lines[2001]);
        }
        // The large export adds steps at 8, 57 and 60 between the 5 and 80 of a small one; the
        // exact values are fixed here, so changing the task's steps breaks this test.
        assertEquals(Arrays.asList(5, 8, 57, 60, 80, 100), percents(task));
    }

    @Test
    void missingParamStopsTheTask() {
        Map<String, Object> params = params("log_small", "");
        // Removing filterList, rather than leaving it empty, is what makes the run fail; an empty
        // string was accepted in the large export.
        params.remove("filterList");
        HRLogExportTask task = new HRLogExportTask();
        assertThrows(KDBizException.class, () -> task.execute(RequestContext.get(), params));
        // The failure comes before any custom data is recorded, so callers cannot assume
        // getCustomdata is non-null after a failed run.
        assertNull(task.getCustomdata());
    }

    @Test
    void clickClearsOnlyAFinishedTask() {
        List<String> messages = new ArrayList<>();
        HRLogExportTaskClick click = new HRLogExportTaskClick();
        click.setMainView(new IFormView() {
            @Override
            public void showMessage(String msg) {
                messages.add(msg);
            }

            @Override
            public void showForm(FormShowParameter parameter) {
            }

            @Override
            public void sendFormAction(IFormView view) {
            }
        });
        TaskInfo taskInfo = new TaskInfo();

        // An ended task is cleared from the list and gets the message that the result view can be
        // opened from here.
        taskInfo.setTaskEnd(true);
        click.setTask(taskInfo);
        ClickEventArgs finished = new ClickEventArgs();
        click.click(finished);
        assertTrue(finished.isClearTask());

        // The same handler is reused with a running task: it stays in the list, and the message
        // says the page that started it is closed.
        taskInfo.setTaskEnd(false);
        ClickEventArgs running = new ClickEventArgs();
        click.click(running);
        assertFalse(running.isClearTask());

        // Each click shows exactly one message, in click order.
        assertEquals(Arrays.asList("任务已经结束，可以在此处打开结果查看界面。", "启动任务的页面已经关闭，不能再打开进度界面。"), messages);
        assertTrue(click.release());
    }

    /**
     * Sets only the three columns these tests select or filter on.
     */
    private static void insert(String entityName, long id, String bizAppId, String userName) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        row.set("bizappid", bizAppId);
        row.set("username", userName);
        LogORM.insert(entityName, row);
    }

    /**
     * Builds the four parameters every test passes; the file name "log" is the prefix the path and
     * zip entry checks look for.
     */
    private static Map<String, Object> params(String entityName, String filterList) {
        Map<String, Object> params = new HashMap<>();
        params.put("selectFields", "id,username");
        params.put("entityName", entityName);
        params.put("fileName", "log");
        params.put("filterList", filterList);
        return params;
    }

    /**
     * Keeps only the percent keys of the progress entries, in reporting order, so tests compare
     * the sequence of steps.
     */
    private static List<Integer> percents(HRLogExportTask task) {
        return task.getProgress().stream().map(Map.Entry::getKey).collect(Collectors.toList());
    }
}
