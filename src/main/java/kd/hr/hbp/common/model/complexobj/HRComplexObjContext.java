/*
 * Carries the full definition of one complex analysis query: the chosen, grouped and sorted field
 * lists, join relations, QFilter conditions, switches and batch sizes for kSQL and AlgoX,
 * Elasticsearch paging state, a paging QuerySegment and two insertion-ordered partition maps.
 * Callers fill it through setters or by adding to the live lists that the getters return. Each
 * list getter creates an empty list when its field is null, so none of them returns null. There
 * are two ways to copy a context: clone() gives the copy its own list containers and segment but
 * shares their elements, while copyComplexObjContext copies bean properties and then the fields
 * that bean copying misses. clearAlterAbleField drops the paging segment.
 */
package kd.hr.hbp.common.model.complexobj;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.model.complexobj.paging.Partition;
import kd.hr.hbp.common.model.virtulentity.VirtualEntityQueryParamInfo;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 复杂分析对象模型实体
 */
public class HRComplexObjContext implements Cloneable, Serializable {

    /**
     * Object.clone copies field by field first, so strings, flags, the DateFormat objects, the ES
     * sort and afterKey maps and the virtual-entity parameters are shared with the original. The
     * steps below then give the clone its own list containers and segment, so adding or removing
     * entries on one context leaves the other's lists alone. The element objects are still shared,
     * so editing a field info inside one context shows in both.
     */
    @Override
    public HRComplexObjContext clone() throws CloneNotSupportedException {
        HRComplexObjContext context = (HRComplexObjContext) super.clone();
        // Each list is rebuilt as a new ArrayList holding the same elements. A null list stays
        // null here, and the lazy getters create it on first use.
        context.complexObjFieldInfoList = context.complexObjFieldInfoList == null ? null : new ArrayList<>(context.complexObjFieldInfoList);
        context.presetIndexFieldInfoList = context.presetIndexFieldInfoList == null ? null : new ArrayList<>(context.presetIndexFieldInfoList);
        context.joinRelationList = context.joinRelationList == null ? null : new ArrayList<>(context.joinRelationList);
        context.qfilterList = context.qfilterList == null ? null : new ArrayList<>(context.qfilterList);
        context.sortFieldInfoList = context.sortFieldInfoList == null ? null : new ArrayList<>(context.sortFieldInfoList);
        context.columnSortFieldInfoList = context.columnSortFieldInfoList == null ? null : new ArrayList<>(context.columnSortFieldInfoList);
        context.glangFilterProps = context.glangFilterProps == null ? null : new ArrayList<>(context.glangFilterProps);
        context.groupFieldList = context.groupFieldList == null ? null : new ArrayList<>(context.groupFieldList);
        // The segment holds mutable paging state, since nextStart moves start forward. Sharing it
        // would let paging on the clone move the original's position, so it is cloned instead; a
        // null segment stays null.
        if (null != context.querySegment) {
            context.querySegment = context.querySegment.clone();
        }
        // partition: the clone gets maps of its own, holding the original's partitions
        context.partitionMap = Maps.newLinkedHashMap(partitionMap);
        context.orderPartitionMap = Maps.newLinkedHashMap(orderPartitionMap);
        return context;
    }

    /**
     * 此种情况一般是处于变动性的参数，如分页，不需要拷贝和缓存
     */
    public void clearAlterAbleField() {
        // Only the paging segment is cleared. Filters, partitions and the ES sort and afterKey
        // maps stay as they are.
        this.querySegment = null;
    }

    private static final long serialVersionUID = 4674331292389545770L;
    /** 复杂分析对象字段 */
    private List<HRComplexObjFieldInfo> complexObjFieldInfoList;
    /** 暂存一些可以加在数据库orderby的字段 */
    private List<HRComplexObjFieldInfo> presetIndexFieldInfoList = new ArrayList<>(10);
    /** 实体编码 */
    private String entityNumber;
    /** 实体表名 */
    private String entityTable;
    /** 关联关系信息 */
    private List<HRComplexObjJoinRelation> joinRelationList;
    /** qFilter 过滤条件列表 */
    private List<QFilter> qfilterList;
    /** order by 语句 */
    @Deprecated
    private String orderBy;
    /** order by 顺序 */
    private boolean order = true;

    /** 排序字段集合 */
    private List<SortFieldInfo> sortFieldInfoList;

    /**
     * Kept separate from sortFieldInfoList. Like it, this list is created empty on the first get
     * when null and is copied as a new list by clone().
     */
    private List<SortFieldInfo> columnSortFieldInfoList;


    /** bd_country name="国家" name!=''  ---filter: {"name":'' } name是bd_country的多语言属性，应该使用name.localeValue_l=''
     * 但是参数中只有name属性，应收集参数名称所属属性为多语言属性,此集合收集的就是对象中的多语言类型属性，
     */
    private List<String> glangFilterProps;
    /** 去重 */
    private boolean distinct;
    /** 是否返回枚举原始值（不带国际化） */
    private boolean isReturnEnumOriginalValue = false;
    /**是否返回依赖于排序规则的原始值**/
    private boolean isReturnDependOrderValue = false;

    /** 默认分析查询方案 */
    private String queryScheme = "0";
    /** AlgoX 查询任务 JOB KEY **/
    private String algoxJobKey;

    /**
     * 明细查询：1
     * 分组查询：2
     * 聚合排序：3
     * 最大最小：4
     */
    private String queryMode = "1";


    /** 分组字段 */
    private List<HRComplexObjFieldInfo> groupFieldList = new ArrayList<>(16);

    /** 分页 */
    private QuerySegment querySegment;


    /***************标签和报表项目******/
    /** kSQL分页查询的每页数量 默认20000 */
    private int kSqlCountBatch = 20000;
    /** kSQL SUM统计查询批量 默认50000 */
    private int kSqlSumBatch = 50000;
    /** kSQL SUM统计查询阈值 默认20000 */
    private int kSqlSumThreshold = 20000;


    /** AlgoX默认极限维度个数为50个 */
    private int algoXOptimizedDimCount = 50;
    /** AlgoX默认在内存计算的数量为10000个 */
    private int algoXOptimizedDataCount = 10000;
    /** 复杂对象的身份（隐私）字段路由策略，默认开启 */
    private boolean routeByPrivacy = true;
    /** key=partition唯一键, value=partition */
    private HashMap<String, Partition> partitionMap = Maps.newLinkedHashMapWithExpectedSize(16);
    /**
     * Both partition maps are declared as HashMap but hold LinkedHashMap instances, so iteration
     * follows first insertion. Putting a value under an existing key replaces the value but keeps
     * the key's original position.
     */
    private HashMap<String, Partition> orderPartitionMap = Maps.newLinkedHashMapWithExpectedSize(16);
    /** 是否按照多个份的字段排序，待排序字段不在同一个partition */
    private boolean isOrderPartitionQuery = false;


    /** AlgoX 是否开启明细查询优化 */
    private boolean isAlgoXDetailOptimize = true;
    /** kSQL 是否开启明细查询优化 */
    private boolean isKSQLDetailOptimize = false;
    /** 默认身份类型 */
    private DataTypeEnum idType;
    private boolean isDataExtractQuery = false;
    /** 是否是ES查询 **/
    private boolean esQuery;
    /** 缓存ES索引 **/
    private String esIndex;
    /**
     * 排序数据集合
     */
    private Map<Integer, Object[]> objSortValueMap;
    /**
     * 下一次查询的afterKey
     */
    private Map<Integer, Map<String, Object>> afterKeyMap;
    /**
     * es查询limit大小
     */
    private int esLimit;


    /**
     * Both formats stay null until set. clone() hands the same DateFormat objects to the copy
     * instead of creating new ones.
     */
    private DateFormat currentUserDateFormat;
    private DateFormat currentUserDateTimeFormat;

    /**
     * This flag is boxed, so unlike the primitive flags it can be set to null through
     * setVirtualEntity. getVirtualEntity then returns null, and unboxing that value throws a
     * NullPointerException.
     */
    private Boolean isVirtualEntity = Boolean.FALSE;
    /** 自定义查询方案时,请求虚拟实体时使用的请求类名 */
    private String virtualEntityQueryService;
    /** 自定义查询方案时, 使用虚拟实体查询时需要的参数信息 */
    private VirtualEntityQueryParamInfo virtualEntityQueryParamInfo;

    /** AlgoX维度早停 */
    private long dimensionMaxDataCount = 1000;

    /**
     * Builds a new context from the given one. If the bean copy fails with a reflection error, it
     * returns the argument itself rather than a copy, so any change the caller then makes lands on
     * the original.
     */
    public static HRComplexObjContext copyComplexObjContext(HRComplexObjContext hrComplexObjCont) {
        HRComplexObjContext copyObj = new HRComplexObjContext();
        try {
            // Bean copying only sees properties that have a matching getter and setter. Fields
            // with no accessor pair, such as the partition maps, are carried over below.
            BeanUtils.copyProperties(copyObj, hrComplexObjCont);
            // setAlgoxJobKey returns this instead of void, so bean introspection does not treat it
            // as a setter; the job key, the AlgoX data count and the partitions are copied here.
            copyObj.setAlgoxJobKey(hrComplexObjCont.getAlgoxJobKey());
            copyObj.setAlgoXOptimizeDataCount(hrComplexObjCont.getAlgoXOptimizedDataCount());
            // The new context's maps start empty, so adding the source's partitions in list order
            // rebuilds both maps with the same keys and order. The map entries are the same
            // Partition objects as in the source.
            copyObj.addPartitions(hrComplexObjCont.getPartitions());
            copyObj.addOrderPartitions(hrComplexObjCont.getOrderPartitions());
            return copyObj;
        } catch (IllegalAccessException | InvocationTargetException e) {
            return hrComplexObjCont;
        }
    }

    public String getVirtualEntityQueryService() {
        return virtualEntityQueryService;
    }

    public void setVirtualEntityQueryService(String virtualEntityQueryService) {
        this.virtualEntityQueryService = virtualEntityQueryService;
    }

    public VirtualEntityQueryParamInfo getVirtualEntityQueryParamInfo() {
        return virtualEntityQueryParamInfo;
    }

    public void setVirtualEntityQueryParamInfo(VirtualEntityQueryParamInfo virtualEntityQueryParamInfo) {
        this.virtualEntityQueryParamInfo = virtualEntityQueryParamInfo;
    }

    public Boolean getVirtualEntity() {
        return isVirtualEntity;
    }

    public void setVirtualEntity(Boolean virtualEntity) {
        isVirtualEntity = virtualEntity;
    }
     /**
      * Defaults to true and is read through isTransferField. It is a flag on the context, separate
      * from the transfer flag that each HRComplexObjFieldInfo carries.
      */
     private  boolean isTransferField = true;

    public boolean isTransferField() {
        return isTransferField;
    }

    public void setTransferField(boolean transferField) {
        isTransferField = transferField;
    }



    /**
     * Creates an empty list when the field is null, so a setter call with null is undone on the
     * next get. The returned list is the live field, and adding to it changes this context
     * directly.
     */
    public List<HRComplexObjFieldInfo> getComplexObjFieldInfoList() {
        if (complexObjFieldInfoList == null) {
            complexObjFieldInfoList = new ArrayList<>(10);
        }
        return complexObjFieldInfoList;
    }

    public void setComplexObjFieldInfoList(List<HRComplexObjFieldInfo> complexObjFieldInfoList) {
        this.complexObjFieldInfoList = complexObjFieldInfoList;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getEntityTable() {
        return entityTable;
    }

    public void setEntityTable(String entityTable) {
        this.entityTable = entityTable;
    }

    public List<HRComplexObjJoinRelation> getJoinRelationList() {
        if (joinRelationList == null) {
            joinRelationList = new ArrayList<>(10);
        }
        return joinRelationList;
    }

    public void setJoinRelationList(List<HRComplexObjJoinRelation> joinRelationList) {
        this.joinRelationList = joinRelationList;
    }

    /**
     * Filters added to the returned live list become part of this context's conditions. clone()
     * later copies them into a new list.
     */
    public List<QFilter> getQfilterList() {
        if (qfilterList == null) {
            qfilterList = new ArrayList<>(10);
        }
        return qfilterList;
    }

    public void setQfilterList(List<QFilter> qfilterList) {
        this.qfilterList = qfilterList;
    }

    public String getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(String queryMode) {
        this.queryMode = queryMode;
    }

    /**
     * The field starts with an empty list, but setGroupFieldList(null) is accepted, so this getter
     * creates the list again when needed.
     */
    public List<HRComplexObjFieldInfo> getGroupFieldList() {
        if (groupFieldList == null) {
            groupFieldList = new ArrayList<>(10);
        }
        return groupFieldList;
    }

    public void setGroupFieldList(List<HRComplexObjFieldInfo> groupFieldList) {
        this.groupFieldList = groupFieldList;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public boolean isReturnEnumOriginalValue() {
        return isReturnEnumOriginalValue;
    }

    public void setReturnEnumOriginalValue(boolean returnEnumOriginalValue) {
        isReturnEnumOriginalValue = returnEnumOriginalValue;
    }

    public boolean isReturnDependOrderValue() {
        return isReturnDependOrderValue;
    }

    public void setReturnDependOrderValue(boolean returnDependOrderValue) {
        isReturnDependOrderValue = returnDependOrderValue;
    }

    /**
     * Same rule as the group list: the field is filled at construction, but a null set through the
     * setter is replaced by a new empty list here.
     */
    public List<HRComplexObjFieldInfo> getPresetIndexFieldInfoList() {
        if (presetIndexFieldInfoList == null) {
            presetIndexFieldInfoList = new ArrayList<>(10);
        }
        return presetIndexFieldInfoList;
    }

    public void setPresetIndexFieldInfoList(List<HRComplexObjFieldInfo> presetIndexFieldInfoList) {
        this.presetIndexFieldInfoList = presetIndexFieldInfoList;
    }


    public String getAlgoxJobKey() {
        return algoxJobKey;
    }

    public QuerySegment getQuerySegment() {
        return querySegment;
    }

    public void setQuerySegment(QuerySegment querySegment) {
        this.querySegment = querySegment;
    }

    /**
     * Returns this so calls can be chained after storing the key.
     */
    public HRComplexObjContext setAlgoxJobKey(String algoxJobKey) {
        this.algoxJobKey = algoxJobKey;
        return this;
    }

    public String getQueryScheme() {
        return queryScheme;
    }

    public void setQueryScheme(String queryScheme) {
        this.queryScheme = queryScheme;
    }

    public List<SortFieldInfo> getSortFieldInfoList() {
        if (sortFieldInfoList == null) {
            sortFieldInfoList = new ArrayList<>(10);
        }
        return sortFieldInfoList;
    }

    public void setSortFieldInfoList(List<SortFieldInfo> sortFieldInfoList) {
        this.sortFieldInfoList = sortFieldInfoList;
    }

    public List<SortFieldInfo> getColumnSortFieldInfoList() {
        if (columnSortFieldInfoList == null) {
            columnSortFieldInfoList = new ArrayList<>(10);
        }
        return columnSortFieldInfoList;
    }

    public void setColumnSortFieldInfoList(List<SortFieldInfo> columnSortFieldInfoList) {
        this.columnSortFieldInfoList = columnSortFieldInfoList;
    }

    /**
     * The lowercase k after "get" gives the bean property name kSqlCountBatch. That name matches
     * setkSqlCountBatch, so the bean copy in copyComplexObjContext carries this value over. The
     * other kSQL getters and setters below pair the same way.
     */
    public int getkSqlCountBatch() {
        return kSqlCountBatch;
    }

    public void setkSqlCountBatch(int kSqlCountBatch) {
        this.kSqlCountBatch = kSqlCountBatch;
    }

    public int getkSqlSumBatch() {
        return kSqlSumBatch;
    }

    public void setkSqlSumBatch(int kSqlSumBatch) {
        this.kSqlSumBatch = kSqlSumBatch;
    }

    public int getkSqlSumThreshold() {
        return kSqlSumThreshold;
    }

    public void setkSqlSumThreshold(int kSqlSumThreshold) {
        this.kSqlSumThreshold = kSqlSumThreshold;
    }

    public int getAlgoXOptimizedDimCount() {
        return algoXOptimizedDimCount;
    }

    public void setAlgoXOptimizedDimCount(int algoXOptimizedDimCount) {
        this.algoXOptimizedDimCount = algoXOptimizedDimCount;
    }

    /**
     * The matching setter is spelled setAlgoXOptimizeDataCount, without the "d". It therefore does
     * not pair with this getter as one bean property, and copyComplexObjContext copies the value
     * by hand.
     */
    public int getAlgoXOptimizedDataCount() {
        return algoXOptimizedDataCount;
    }

    public void setAlgoXOptimizeDataCount(int algoXOptimizedDataCount) {
        this.algoXOptimizedDataCount = algoXOptimizedDataCount;
    }

    /**
     * Returns a new list of the map's values in insertion order. Adding to or removing from that
     * list leaves the map unchanged, but the Partition objects are the same ones the map holds.
     */
    public List<Partition> getPartitions() {
        return Lists.newArrayList(partitionMap.values());
    }

    /**
     * A null list is ignored. Each partition is stored under getUniqueKey(), so a later partition
     * with an existing key replaces the earlier one but keeps its position. For example, adding
     * A(k1), B(k2) and then C(k1) leaves [C, B]. A null element fails when getUniqueKey is called.
     */
    public void addPartitions(List<Partition> partitions) {
        if (partitions == null) {
            return;
        }
        for (Partition partition : partitions) {
            partitionMap.put(partition.getUniqueKey(), partition);
        }
    }

    public List<Partition> getOrderPartitions() {
        return Lists.newArrayList(orderPartitionMap.values());
    }

    /**
     * Follows the same rules as addPartitions, applied to orderPartitionMap.
     */
    public void addOrderPartitions(List<Partition> orderPartitions) {
        if (orderPartitions == null) {
            return;
        }
        for (Partition orderPartition : orderPartitions) {
            orderPartitionMap.put(orderPartition.getUniqueKey(), orderPartition);
        }
    }

    public boolean isOrderPartitionQuery() {
        return isOrderPartitionQuery;
    }

    /**
     * Only sets the flag; it does not look at or change orderPartitionMap.
     */
    public void setOrderPartitionQuery(boolean orderPartitionQuery) {
        isOrderPartitionQuery = orderPartitionQuery;
    }

    public boolean isAlgoXDetailOptimize() {
        return isAlgoXDetailOptimize;
    }

    public void setAlgoXDetailOptimize(boolean algoXDetailOptimize) {
        isAlgoXDetailOptimize = algoXDetailOptimize;
    }

    public boolean isKSQLDetailOptimize() {
        return isKSQLDetailOptimize;
    }

    public void setKSQLDetailOptimize(boolean KSQLDetailOptimize) {
        isKSQLDetailOptimize = KSQLDetailOptimize;
    }

    public DataTypeEnum getIdType() {
        return idType;
    }

    public void setIdType(DataTypeEnum idType) {
        this.idType = idType;
    }


    public void setGlangFilterProps(List<String> glangFilterProps) {
        this.glangFilterProps = glangFilterProps;
    }

    /**
     * Returns the live list of property names whose filter values are multilingual, creating it
     * empty on first use. clone() copies the entries into a new list.
     */
    public List<String> getGlangFilterProps() {
        if (glangFilterProps == null) {
            glangFilterProps = new ArrayList<>(10);
        }
        return glangFilterProps;
    }

    public boolean isRouteByPrivacy() {
        return routeByPrivacy;
    }

    public void setRouteByPrivacy(boolean routeByPrivacy) {
        this.routeByPrivacy = routeByPrivacy;
    }

    public long getDimensionMaxDataCount() {
        return dimensionMaxDataCount;
    }

    public void setDimensionMaxDataCount(long dimensionMaxDataCount) {
        this.dimensionMaxDataCount = dimensionMaxDataCount;
    }

    public boolean isDataExtractQuery() {
        return isDataExtractQuery;
    }

    public void setDataExtractQuery(boolean dataExtractQuery) {
        isDataExtractQuery = dataExtractQuery;
    }

    public boolean isEsQuery() {
        return esQuery;
    }

    public void setEsQuery(boolean esQuery) {
        this.esQuery = esQuery;
    }

    public DateFormat getCurrentUserDateFormat() {
        return currentUserDateFormat;
    }

    public void setCurrentUserDateFormat(DateFormat currentUserDateFormat) {
        this.currentUserDateFormat = currentUserDateFormat;
    }

    public DateFormat getCurrentUserDateTimeFormat() {
        return currentUserDateTimeFormat;
    }

    public void setCurrentUserDateTimeFormat(DateFormat currentUserDateTimeFormat) {
        this.currentUserDateTimeFormat = currentUserDateTimeFormat;
    }

    public String getEsIndex() {
        return esIndex;
    }

    public void setEsIndex(String esIndex) {
        this.esIndex = esIndex;
    }

    /**
     * Stored and returned as given, not copied. Nothing creates this map, so the getter can return
     * null, and clone() shares the same map with the copy.
     */
    public Map<Integer, Object[]> getObjSortValueMap() {
        return objSortValueMap;
    }

    public void setObjSortValueMap(Map<Integer, Object[]> objSortValueMap) {
        this.objSortValueMap = objSortValueMap;
    }

    /**
     * Like the sort value map, this can be null and is shared by reference with a clone.
     */
    public Map<Integer, Map<String, Object>> getAfterKeyMap() {
        return afterKeyMap;
    }

    public void setAfterKeyMap(Map<Integer, Map<String, Object>> afterKeyMap) {
        this.afterKeyMap = afterKeyMap;
    }

    /**
     * Defaults to 0, since no initializer sets it.
     */
    public int getEsLimit() {
        return esLimit;
    }

    public void setEsLimit(int esLimit) {
        this.esLimit = esLimit;
    }

    @Override
    public String toString() {
        // Prints only part of the state. Partitions, ES paging data, batch sizes,
        // glangFilterProps, column sort fields and date formats are left out, so two contexts can
        // print the same text yet differ.
        return "HRComplexObjContext{" +
                "complexObjFieldInfoList=" + complexObjFieldInfoList +
                ", presetIndexFieldInfoList=" + presetIndexFieldInfoList +
                ", entityNumber='" + entityNumber + '\'' +
                ", entityTable='" + entityTable + '\'' +
                ", joinRelationList=" + joinRelationList +
                ", orderBy='" + orderBy + '\'' +
                ", order=" + order +
                ", sortFieldInfoList=" + sortFieldInfoList +
                ", distinct=" + distinct +
                ", isReturnEnumOriginalValue=" + isReturnEnumOriginalValue +
                ", isReturnDependOrderValue=" + isReturnDependOrderValue +
                ", queryScheme='" + queryScheme + '\'' +
                ", algoxJobKey='" + algoxJobKey + '\'' +
                ", queryMode='" + queryMode + '\'' +
                ", groupFieldList=" + groupFieldList +
                ", querySegment=" + querySegment +
                ", isVirtualEntity=" + isVirtualEntity +
                ", virtualEntityQueryService='" + virtualEntityQueryService + '\'' +
                ", virtualEntityQueryParamInfo=" + virtualEntityQueryParamInfo +
                ", isTransferField=" + isTransferField +
                ", qfilterList=" + qfilterList +
                ", isAlgoXDetailOptimize=" + isAlgoXDetailOptimize +
                ", isKSQLDetailOptimize=" + isKSQLDetailOptimize +
                '}';
    }
}
