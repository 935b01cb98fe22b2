/*
 * Runs as a scheduled task that exports log records of one entity to a file, uploads it to the
 * attachment file service and reports the returned path as custom data. execute reads
 * selectFields, entityName, fileName and comma-separated serialized filters from params, and
 * export counts the matching rows to pick a strategy. Up to 2000 rows are built in memory and
 * uploaded as a .txt; more rows are paged into a temp .txt that is then zipped and uploaded. Both
 * write a header line with the field list, then one line per record with each value followed by a
 * comma. Progress is reported at fixed milestones ending at 100.
 */
package kd.hr.hbp.common.log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.bos.schedule.executor.AbstractTask;
import kd.bos.util.FileNameUtils;
import kd.hr.hbp.common.util.HRStringUtils;

import org.apache.commons.io.FilenameUtils;

/**
 *
 * 从HR各个业务领域导出日志的任务
 *
 */
public class HRLogExportTask extends AbstractTask {
    private static final Log LOGGER = LogFactory.getLog(HRLogExportTask.class);
    private static final String SPLIT_CHAR = ",";
    /**
     * Appends a timestamp to the second to the temp file prefixes in exportByTemp.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    private final LogORM logORM = LogORM.create();
    /**
     * Created by getRandom on first use and reused afterwards.
     */
    private Random rand = null;
    @Override
    public void execute(RequestContext requestContext, Map<String, Object> params) throws KDException {
        //feedbackProgress: 第一个参数是进度数，第二个是对应进度提示信息
        feedbackProgress(5, ResManager.loadKDString("创建日志下载任务", "HRLogExportTask_0", "hrmp-hbp-common", new Object[0]),null);

        // All four keys must be present; the filters are read from the filterList key.
        if(!(params.containsKey("selectFields") && params.containsKey("entityName")
                && params.containsKey("fileName") && params.containsKey("filterList"))){
            throw new KDBizException("params miss,selectFields,entityName,filters,fileName");
        } else {
            String selectFields = (String) params.get("selectFields");
            String entityName = (String)params.get("entityName");
            String objFilters = (String)params.get("filterList");
            QFilter[] filters;
            // An empty filter string yields an empty array, so all records of the entity are
            // counted and queried.
            if(HRStringUtils.isEmpty(objFilters)){
                filters = new QFilter[0];
            } else {
                //序列化的两个filter之间使用逗号分隔
                String[] filterStrs = objFilters.split(SPLIT_CHAR);
                // Example: "a, b" gives two parts, each trimmed and deserialized into its own
                // QFilter, so a serialized filter must not itself contain a comma.
                filters = new QFilter[filterStrs.length];
                for(int idx=0;idx<filterStrs.length;idx++){
                    filters[idx] = QFilter.fromSerializedString(filterStrs[idx].trim());
                }
            }
            String fileName = (String)params.get("fileName");
            // success is stored as the string "true" or "false", and path is added only when
            // export returns normally.
            Map<String, Object> result = new HashMap<>();
            result.put("success", "true");
            try {
                String path = export(entityName, selectFields, filters, fileName);
                result.put("path", path);
            } catch (IOException e) {
                result.put("success", "false");
                LOGGER.error(e);
            }
            feedbackCustomdata(result);
        }
    }

    /**
     *  查询数据
     */
    private String export(String entityName, String selectFields, QFilter[] filters, String fileName) throws IOException {
        // The count both picks the strategy and bounds the paging loop in exportByTemp.
        int count = logORM.count(entityName, filters);
        LOGGER.info("log message count:" + count);
        String path;
        // Example: 2000 rows go to the in-memory path, 2001 to the temp-file path.
        if(count <= 2000){
            //不超过2000条数据则使用内存文件，否则使用临时文件
            path = exportByMem(entityName, selectFields, filters, fileName);
        } else {
            path = exportByTemp(entityName, selectFields, filters, fileName, count);
        }
        feedbackProgress(100, ResManager.loadKDString("文件生成完成，正在下载。", "HRLogExportTask_1", "hrmp-hbp-common", new Object[0]), null);
        return path;
    }

    /**
     * Pages records into a temp .txt, copies it into a single-entry zip temp file and uploads the
     * zip; both temp files are deleted on every outcome.
     */
    private String exportByTemp(String entityName, String selectFields, QFilter[] filters, String fileName, int count) {
        File tempFile = null;
        File zipFile = null;
        FileOutputStream fos = null;
        ZipOutputStream zipOut = null;
        InputStream input = null;
        try {
            // 在文件名加入日期时间到秒
            tempFile = File.createTempFile(FilenameUtils.getName(fileName + sdf.format(new Date())), ".txt");
            fos = new FileOutputStream(tempFile);
            StringBuilder sb = new StringBuilder();
            sb.append(selectFields).append("\r\n");
            int offset = 0;
            int pageSize = 2000;
            String[] fields = selectFields.split(",");
            // Example: count 4500 with page size 2000 runs offsets 0, 2000 and 4000, three
            // queries, reporting progress 8, 30 and 52 from 8 + offset*50/count.
            while (offset < count) {
                feedbackProgress(8 + offset * 50 / count, String.format(Locale.ROOT, ResManager.loadKDString("生成日志文件(%1$s/%2$s)", "HRLogExportTask_2", "hrmp-hbp-common", new Object[0]), offset, count), null);
                if (filters == null) {
                    LOGGER.error("the filter in exportByTemp is null!");
                    filters = new QFilter[0];
                }
                DynamicObjectCollection dynObjects = logORM.query(entityName, selectFields, filters, pageSize, offset);
                for (DynamicObject dynObject : dynObjects) {
                    for (String field : fields) {
                        sb.append(dynObject.get(field.trim())).append(SPLIT_CHAR);
                    }
                    sb.append("\r\n");
                }
                // Each page is written and the builder cleared, so memory holds one page of text
                // at a time.
                fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                fos.flush();
                sb.setLength(0);
                offset += pageSize;
            }
            feedbackProgress(60, ResManager.loadKDString("日志文件已生成，压缩文件生成成功。", "HRLogExportTask_3", "hrmp-hbp-common", new Object[0]),null);
            //创建 zip 文件
            zipFile = File.createTempFile(FilenameUtils.getName(fileName + sdf.format(new Date())), ".zip");
            input = new FileInputStream(tempFile);
            zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
            zipOut.putNextEntry(new ZipEntry(tempFile.getName()));
            zipOut.setComment("hr log file");
            int temp;
            // Copies byte by byte into the zip entry; closing zipOut in closeFileResources
            // finishes the entry and the archive.
            while ((temp = input.read()) != -1) {
                zipOut.write(temp);
            }

        } catch (IOException e) {
            LOGGER.error(e);
            closeFileResources(fos, zipOut, input);
            deleteTempFile(tempFile);
            deleteTempFile(zipFile);
            throw new KDBizException("Download file error, IO error.");
        } finally {
            closeFileResources(fos, zipOut, input);
        }

        try {
            feedbackProgress(80, ResManager.loadKDString("日志文件已生成，下载链接已创建。", "HRLogExportTask_4", "hrmp-hbp-common", new Object[0]), null);
            FileService fs = FileServiceFactory.getAttachmentFileService();
            // The display name is fileName.zip, while the storage path appends 24 random digits,
            // so exports with the same name get different paths; if getRandom returns an empty
            // string, the path has no digits.
            return fs.upload(new FileItem(FilenameUtils.getName(fileName) + ".zip",
                    getPath(FilenameUtils.getName(fileName + getRandom(24)) + ".zip"),
                    new FileInputStream(zipFile)));
        } catch (FileNotFoundException e) {
            LOGGER.error(e);
            throw new KDBizException("Download file error, file not found.");
        } finally {
            deleteTempFile(tempFile);
            deleteTempFile(zipFile);
        }
    }

    /**
     * Accepts null; a failed delete is only logged, never thrown.
     */
    private void deleteTempFile(File tempFile) {
        if(tempFile != null && (!tempFile.delete())){
            LOGGER.warn("delete file error!");
        }
    }

    /**
     * 产生一个len长度的随机数字字符串
     */
    private String getRandom(int len) {
        // If no strong algorithm exists, an empty string is returned and rand stays null, so the
        // next call tries again.
        if(rand == null){
            try {
               rand = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                LOGGER.error(e);
                return "";
            }
        }
        StringBuilder rs = new StringBuilder();
        for(int i = 0; i < len; i++){
            // Each digit is 0 to 9, so len 24 yields a 24-character decimal string.
            rs.append(rand.nextInt(10));
        }
        return rs.toString();
    }

    /**
     * Each close has its own try, so one failure still lets the others close; fos and input are
     * closed before zipOut.
     */
    private void closeFileResources(FileOutputStream fos, ZipOutputStream zipOut, InputStream input) {
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            LOGGER.error(e);
        }
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            LOGGER.error(e);
        }
        try {
            if (zipOut != null) {
                zipOut.close();
            }
        } catch (IOException e) {
            LOGGER.error(e);
        }
    }

    /**
     * Builds the attachment storage path from the current tenant and account with fixed app,
     * entity and sequence values.
     */
    private String getPath(String fileName){
        RequestContext requestContext = RequestContext.getOrCreate();
        return FileNameUtils.getAttachmentFileName(requestContext.getTenantId(), requestContext.getAccountId(), "hbp", "hbp_hrlogtemplate", "1", fileName);
    }

    /**
     * 使用内存文件方式
     */
    private String exportByMem(String entityName, String selectFields, QFilter[] filters, String fileName) {
        // Here the uploaded name keeps the 24 random digits and .txt, unlike the zip path, whose
        // display name omits them.
        String tempFileName = fileName + getRandom(24) + ".txt";
        String pathName = getPath(tempFileName);
        InputStream inputStream = null;
        try (OutputStream outputStream = new ByteArrayOutputStream();
             BufferedOutputStream bos = new BufferedOutputStream(outputStream)) {
            StringBuilder sb = new StringBuilder();
            sb.append(selectFields).append("\r\n");
            if (filters == null) {
                LOGGER.error("the filter in exportByMem is null!");
                filters = new QFilter[0];
            }
            // Fetches up to 10000 rows from offset 0 in one query; export sends only counts up to
            // 2000 here.
            DynamicObjectCollection dynObjects = logORM.query(entityName, selectFields, filters, 10000, 0);
            String[] fields = selectFields.split(",");
            for (DynamicObject dynObject : dynObjects) {
                for (String field : fields) {
                    sb.append(dynObject.get(field.trim())).append(SPLIT_CHAR);
                }
                sb.append("\r\n");
            }
            // bos must be flushed so its buffered bytes reach the ByteArrayOutputStream before
            // parse copies them.
            bos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            bos.flush();
            inputStream = parse(outputStream);
            feedbackProgress(80, ResManager.loadKDString("日志文件已生成，下载链接已创建。", "HRLogExportTask_4", "hrmp-hbp-common", new Object[0]), null);
            FileService fs = FileServiceFactory.getAttachmentFileService();
            return fs.upload(new FileItem(tempFileName, pathName, inputStream));
        } catch (Exception e) {
            LOGGER.error(e);
            throw new KDBizException("Download file error, file not found.");
        } finally {
            try {
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (IOException e) {
                LOGGER.error(e);
            }
        }
    }

    /**
     * 转换输出流为输入流
     */
    private ByteArrayInputStream parse(OutputStream out) {
        // The cast holds because exportByMem passes its ByteArrayOutputStream; toByteArray copies
        // the bytes into the new input stream.
        ByteArrayOutputStream baos = (ByteArrayOutputStream) out;
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
