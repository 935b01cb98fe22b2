/*
 * Default values and setting keys for the Elasticsearch search layer. It covers query and batch
 * limits, the connection keys under the server prefix, index settings with their defaults,
 * analyzer and stop-word filter definitions, and the values of the mapping "dynamic" option. Most
 * defaults have a matching key: DEFAULT_TOTAL_FIELDS (8000) goes with SERVER_TOTAL_FIELDS,
 * DEFAULT_REFRESH_INTERVAL with SERVER_REFRESH_INTERVAL, and so on, one for one.
 */
package kd.hr.hbp.common.constants.query;

/**
 * ES常量
 */
public interface EsConstants {
    /**
     * Unlike the numeric limits below, this default is kept as text, "1000", next to the setting
     * key MAX_MATCH_SIZE_STR, which names the same limit.
     */
    public static final String DEFULT_MAX_MATCH_SIZE = "1000";

    public static final int BATCH_SIZE = 5000;
    /**
     * Sets a maximum length for the text used in a like-style search.
     */
    public static final int MAX_LIKESTR_LEN= 50;

    /**
     * 数据添加表
     */
    public static final String TABLE_DATA = "t_data";

    /**
     * 数据添加表字段
     */
    public static final String TABLE_DATA_FIELDS = "entityname,pkid";

    /**
     * 数据添加表字段类型
     */
    public static final String TABLE_DATA_FIELDS_TYPE = "string,string";

    /**
     * 数据添加实体字段
     */
    public static final String ENTITY_NAME_FIELD = "entityname";

    /**
     * 数据添加PK字段
     */
    public static final String ENTITY_PKID_FIELD = "pkid";

    /**
     * 拼音字段后缀
     */
    public static final String PINYIN_FIELD_SUFFIX = "py";

    /**
     * boid字段
     */
    public static final String ESID_FIELD = "_id";

    /**
     * 最大查询数
     */
    public static final int ES_MAX_QUERY_SIZE = 10000;

    /**
     * 最大字段数
     */
    public static final int DEFAULT_TOTAL_FIELDS = 8000;

    /**
     * 刷新数据时间间隔
     */
    public static final int DEFAULT_REFRESH_INTERVAL = 60;

    /**
     * 内嵌字段数
     */
    public static final int DEFAULT_NEST_LIMIT = 100;

    /**
     * 主分片
     */
    public static final int DEFAULT_SHARDS_NUMBER = 5;
    /**
     * 副分片
     */
    public static final int DEFAULT_REPLICAS_NUMBER = 2;
    /**
     * 最大查询数
     */
    public static final int DEFAULT_MAX_RESULT = 100000;
    /**
     * 默认http协议
     */
    public static final String DEFAULT_SCHEMA = "http";

    public static final String DEFAULT_STOPWORDS_TYPE = "stop";
    /**
     * Default stop-word list for the company_stopwords filter that DEFAULT_COMPANY_ANALYZER_FILTER
     * names; it is written under SERVER_STOPWORDS_STOPWORDS.
     */
    public static final String DEFAULT_STOPWORDS_STOPWORDS = "(";

    public static final String DEFAULT_REVERSE_ANALYZER_TYPE = "custom";
    /**
     * The keyword tokenizer keeps the whole input as one token, and the lowercase filter then
     * folds its case, so this analyzer matches whole values without regard to case.
     */
    public static final String DEFAULT_REVERSE_ANALYZER_TOKENIZER = "keyword";
    public static final String DEFAULT_REVERSE_ANALYZER_FILTER = "lowercase";

    public static final String DEFAULT_COMPANY_ANALYZER_TYPE = "custom";
    /**
     * The ik_smart tokenizer is not built into Elasticsearch; the cluster needs the IK analysis
     * plugin for any index that uses this analyzer.
     */
    public static final String DEFAULT_COMPANY_ANALYZER_TOKENIZER = "ik_smart";
    public static final String DEFAULT_COMPANY_ANALYZER_FILTER = "company_stopwords";
    /**
     * 查询最大匹配值
     */
    public static final String MAX_MATCH_SIZE_STR = "es.maxmatchsize";

    /**
     * 信息输出es Name
     */
    public static final String ES_OPT_LOG_OUT = "es.withoptlogout";

    /**
     * Es服务
     */
    public static final String ES_SERVER_LIST = "es.serverlist";
    /**
     * Key of the setting that chooses the storage type; its values are not defined here.
     */
    public static final String ES_STORAGE_TYPE = "es.storagetype";


    /**
     * SERVER_PREFIX and the short keys after it (ip, port, httpport, index, enable, clustername)
     * name the server connection settings.
     */
    public static final String SERVER_PREFIX = "elasticsearch.server";
    public static final String SERVER_IP = "ip";
    public static final String SERVER_PORT = "port";
    public static final String SERVER_HTTP_PORT = "httpport";
    public static final String SERVER_INDEX = "index";
    public static final String SERVER_ENABLE = "enable";
    public static final String SERVER_CLUSTERNAME = "clustername";

    public static final String SERVER_TOTAL_FIELDS = "index.mapping.total_fields.limit";
    public static final String SERVER_NEST_FIELDS_LIMIT = "index.mapping.nested_fields.limit";
    public static final String SERVER_REFRESH_INTERVAL = "index.refresh_interval";
    /**
     * The result-window default (100000) is ten times ES_MAX_QUERY_SIZE (10000), so the index
     * allows deeper paging than the query size constant.
     */
    public static final String SERVER_MAX_RESULT = "index.max_result_window";
    /**
     * These two keys carry no "index." prefix, unlike the four keys above them.
     */
    public static final String SERVER_SHARDS_NUMBER = "number_of_shards";
    public static final String SERVER_REPLICAS_NUMBER = "number_of_replicas";


    /**
     * Both keys sit under analysis.filter.company_stopwords, the filter named by
     * DEFAULT_COMPANY_ANALYZER_FILTER, so the company analyzer and this filter definition must
     * keep the same name.
     */
    public static final String SERVER_STOPWORDS_TYPE = "analysis.filter.company_stopwords.type";
    public static final String SERVER_STOPWORDS_STOPWORDS = "analysis.filter.company_stopwords.stopwords";

    public static final String SERVER_REVERSE_ANALYZER_TYPE = "analysis.analyzer.reverse_analyzer.type";
    public static final String SERVER_REVERSE_ANALYZER_TOKENIZER = "analysis.analyzer.reverse_analyzer.tokenizer";
    public static final String SERVER_REVERSE_ANALYZER_FILTER = "analysis.analyzer.reverse_analyzer.filter";

    public static final String SERVER_COMPANY_ANALYZER_TYPE = "analysis.analyzer.company_analyzer.type";
    public static final String SERVER_COMPANY_ANALYZER_TOKENIZER = "analysis.analyzer.company_analyzer.tokenizer";
    public static final String SERVER_COMPANY_ANALYZER_FILTER = "analysis.analyzer.company_analyzer.filter";

    public static final String SERVER_USERNAME = "username";
    /**
     * Holds the name of the password setting key, not a password.
     */
    public static final String SERVER_PW = "password";
    public static final String SERVER_URLS = "urls";
    public static final String SERVER_SCHEMA = "schema";


    public static final String ACCOUNT_ID = "accountId";
    public static final String TENNAT_STRING = "tennatString";

    /**
     * The three values accepted by the Elasticsearch mapping "dynamic" option: true adds new
     * fields, false ignores them, and strict rejects documents that contain them.
     */
    public static final String MAPPING_DYNAMIC_DEFAULT = "true";
    public static final String MAPPING_DYNAMIC_FALSE = "false";
    public static final String MAPPING_DYNAMIC_STRICT = "strict";
    public static final String MAPPING_DYNAMIC_KEY ="dynamic";

}
