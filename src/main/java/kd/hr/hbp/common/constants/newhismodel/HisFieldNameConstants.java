/*
 * String names of the fields and form keys used by the history-versioned data model and its
 * business events: versioning and effective-date fields, version status flags, event entities and
 * properties, and a few page and button keys. Some values are shared by more than one name:
 * "firstbsed", "changebsed" and "evententity" each appear twice, so either name addresses the same
 * field. Values ending in ".id" are dotted property paths that reach the id of the referenced
 * object rather than the object itself.
 */
package kd.hr.hbp.common.constants.newhismodel;

/**
 * @Description 历史模型公共常量
 */
public interface HisFieldNameConstants {

    String BOID = "boid";
    /**
     * The effective end date pairs with EFF_START_DATE; the "real" dates just below form a second,
     * separate start, end and archive set.
     */
    String EFF_START_DATE = "bsed";
    String EFF_END_DATE = "bsled";
    String REAL_EFF_START_DATE = "bred";
    String REAL_EFF_END_DATE = "brled";
    String REAL_EFF_ARCHIVE_DATE = "brfd";
    String EFF_FIRST_BSED ="firstbsed";

    String DATA_VERSION_STATUS = "datastatus";
    String SOURCE_ID = "sourcevid";
    String IS_MODIFY = "ismodify";
    //新的字段计划生效日期
    @Deprecated
    String PARAM_CHANGE_BSED = "changebsed";
    /**
     * Holds the same value as the deprecated PARAM_CHANGE_BSED, so code using either name reads
     * and writes the same field.
     */
    String PLAN_BSED = "changebsed";
    String IS_CURRENT_VERSION = "iscurrentversion";
    /**
     * These are char values, not Strings, so they compare against single-character flag values and
     * not against "1" or "0" text.
     */
    char STR_TRUE = '1';
    char STR_FALSE = '0';
    /**
     * @description 信息含有必录（项），其历史记录顺序依据信息子表的第一必录（项）的生效日期降序排列
     */
    String FIRST_EFF_START_DATE="firstbsed";
    /**
     * 业务事件-事件执行明细
     */
    String EVENT_TABLE="evententity";
    /**
     * 业务事件-事件范围
     */
    String BUS_EVENT_ENTITY = "busevententity";

    /**
     * 业务事件-事件历史数据
     */
    String HIS_EVENT_ENTITY = "hisevententity";

    /**
     * 业务事件-事件类型
     */
    String EVENT_TYPE="eventtype";

    /**
     * 业务事件-事件执行方式
     */
    String EVENT_EXECUTE_WAY="executeway";

    /**
     * 业务事件-事件状态
     */
    String EVENT_STATUS="status";

    /**
     * 业务事件-事件执行批次
     */
    String EVENT_BATCH_TYPE="eventbatchtype";

    /**
     * Names the field that refers to an event cancelled by the current one.
     */
    String CANCELED_EVENT_ID="canceledeventid";

    /**
     * 业务事件-操作用户
     */
    String OPERATE_USER="operateuser";

    /**
     * 业务事件-操作日期
     */
    String OPERATE_DATE="operatedate";

    /**
     * 业务事件-事件类型号码
     */
    String SOURCE_ENTITY="sourceentity";

    /**
     * 业务事件-是否业务事件对象
     */
    String IS_BUSI_EVENT_BO = "isbusinesseventbo";

    /**
     * 业务事件-映射源单业务对象某一实体的数据
     */
    String EVENT = "event";

    String BUSI_EVENT = "busievent";

    /**
     * 业务事件-协同结束后原记录状态
     */
    String PRE_STATUS = "prestatus";

    /**
     * Together with PRE_STATUS, these keep a record's earlier start and end dates so they can be
     * set again later.
     */
    String PRE_BSED = "prebsed";

    String PRE_BSLED = "prebsled";

    /**
     * 业务数据-实体id
     */
    String ENTITY = "entity.id";

    /**
     * 业务事件-事件实体id
     */
    String EVENT_ENTITY = "evententity.id";

    String ACTION_APP = "actionapp.id";

    String FIELD_EVENT_ENTITY = "evententity";

    String FIELD_BIZAPPID = "bizappid.id";

    String CHANGEDESCRIPTION = "changedescription";

    String ENTRY_BOID = "entryboid";

    String HISVERSION = "hisversion";

    String CTRLSTRATEGY = "ctrlstrategy";

    //不允许打开缺省链接
    String NOT_OPEN_DEFAULT_HYPERLINK = "notOpenDefaultHyperLink";

    String PAGE_STATUS = "pageStatus";

    String BTN_UN_AUDIT = "bar_unaudit";

    String BTN_LIST_UN_AUDIT = "tblunaudit";

    String VERSION_SOURCE = "versionsource";

    String BD_VERSION = "bdversion";

    String BD_VERSION_NUMBER = "bdversionnum";

    String BD ="bd";
}
