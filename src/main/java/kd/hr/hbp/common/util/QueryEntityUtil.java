/*
 * Resolves report (query) entity field paths to their owning entities and metadata properties,
 * turns raw query values into display text, and builds an HRComplexObjContext from a
 * QueryEntityType. genComplexObjContext drives the context build: it takes the main entity from
 * the edit entity, gets the joins from genHRComplexObjJoinRelations (which uses
 * getEntityNameByAlias), and maps each select field to a DataTypeEnum through tranPropType. For
 * values, convertDataValueType compares a value's runtime type from getValueDataTypeEnum with the
 * field's declared type and, on a mismatch, passes Date or Boolean values to getEntityProp, which
 * formats them through ReportTimeZoneUtil. Every member is static, and the logger is the only
 * field.
 */
package kd.hr.hbp.common.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.QueryEntityType;
import kd.bos.entity.list.JoinEntity;
import kd.bos.entity.mulentities.QSConditionRow;
import kd.bos.entity.mulentities.QuerySelectField;
import kd.bos.entity.mulentities.QuerySourceJoinRelation;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.MulComboProp;
import kd.bos.entity.property.RefBillProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.model.complexobj.DataTypeEnum;
import kd.hr.hbp.common.model.complexobj.HRComplexObjConditionRow;
import kd.hr.hbp.common.model.complexobj.HRComplexObjContext;
import kd.hr.hbp.common.model.complexobj.HRComplexObjFieldInfo;
import kd.hr.hbp.common.model.complexobj.HRComplexObjJoinRelation;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 报表实体相关的工具类
 *
 */
public class QueryEntityUtil {
    /**
     * Written to only by getEntityProp, when a conversion throws.
     */
    private static final Log LOGGER = LogFactory.getLog(QueryEntityUtil.class);

    /**
    *
    * @Description 获取报表实体字段归属实体
    *
    * @Param [queryEntityType, fullPropertyName]
    * @return java.lang.String
    */
    public static String getQueryFieldEntityNum(QueryEntityType queryEntityType, String fullPropertyName) {
        // Only the first dot segment is checked against join entity names, ignoring case. Example:
        // "org.name" with a join entity named "ORG" returns "org" as written. A path whose first
        // segment names no join entity is given the report's own entity name.
        String[] nameKeys = fullPropertyName.split("\\.");
        String firstStr = nameKeys[0];
        for(JoinEntity joinEntity : queryEntityType.getJoinEntitys()) {
            if(firstStr.equalsIgnoreCase(joinEntity.getEntityName())) {
                return firstStr;
            }
        }
        return queryEntityType.getEntityName();
    }

    /**
     * 根据字段ID获取字段的属性
     *
     * @param entityNumber
     * @param propertyName
     * @return
     */
    public static IDataEntityProperty getFieldProperty(String entityNumber, String propertyName) {
        // Loads the entity metadata from the cache and resolves the path through the
        // MainEntityType overload.
        MainEntityType curEntityType = EntityMetadataCache.getDataEntityType(entityNumber);
        return getFieldProperty(curEntityType, propertyName);
    }
    /**
     * 根据字段ID获取字段的属性
     *
     * @param mainEntityType
     * @param propertyName
     * @return
     */
    public static IDataEntityProperty getFieldProperty(MainEntityType mainEntityType, String propertyName) {
        // 如有主实体名称的前缀，去掉
        String realPropName = propertyName;
        // Example: with main entity "person", "person.org.name" becomes "org.name". Without the
        // trailing dot in the check, a field whose name merely begins with the entity name would
        // be cut.
        if(propertyName.startsWith(mainEntityType.getName() + ".")) {
            realPropName = propertyName.substring(mainEntityType.getName().length() + 1);
        }

        String[] nameKeys = realPropName.split("\\.");
        // A single segment is a direct lookup, which may return null when the entity has no such
        // property.
        if(nameKeys.length == 1) {
            return mainEntityType.getProperty(nameKeys[0]);
        } else if(nameKeys.length > 1) {
            DynamicProperty property = mainEntityType.getProperty(nameKeys[0]);
            // Example: "org.name" where "org" is a basedata field recurses into org's base entity
            // with "name", so nested basedata paths resolve one segment at a time.
            if(property instanceof BasedataProp){
                //兼容基础资料字段展开在通过报表查询的场景
                BasedataProp bdProp = (BasedataProp) property;
                MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(bdProp.getBaseEntityId());
                return getFieldProperty(dataEntityType, realPropName.substring(nameKeys[0].length() + 1));
            }
            // A multi-segment path whose first segment is not basedata returns that first
            // segment's property and ignores the rest.
            return property;
        }
        // Reached only when the split gives no segments, as with a name made only of dots.
        return null;
    }

    /**
     * 根据字段名称获取相应的实体属性
     *
     * @param relationEntityType
     * @param propertyName
     * @return
     */
    public static IDataEntityProperty findProperty(MainEntityType relationEntityType, String propertyName) {
        // Returns the property of the first segment, from left to right, that exists directly on
        // this entity. Example: for "a.b", where "a" is unknown and "b" is known, it returns b's
        // property. It returns null when no segment matches, and it never descends into referenced
        // entities.
        IDataEntityProperty dataEntityProperty = null;

        String[] nameKeys = propertyName.split("\\.");

        for (int i = 0; i < nameKeys.length; i++) {
            dataEntityProperty = relationEntityType.getProperty(nameKeys[i]);
            if(null != dataEntityProperty) {
                break;
            }
        }
        return dataEntityProperty;
    }

    /**
     * Resolves a dotted name of at most three segments to a property on a plain (non-complex)
     * level. A bare complex field resolves to the primary key of the type it references.
     */
    public static IDataEntityProperty getSimpleProperty(DynamicObjectType type, String name) {
        String[] fieldNameArr = name.split("\\.");
        IDataEntityProperty property = type.getProperty(fieldNameArr[0]);
        // Plain properties return at once, and so does null when the first segment is unknown.
        if (!(property instanceof IComplexProperty)) {
            return property;
        } else {
            if (fieldNameArr.length == 1) {
                return ((IComplexProperty) property).getComplexType()
                        .getPrimaryKey();
            } else if (fieldNameArr.length != 2 && fieldNameArr.length != 3) {
                return null;
            } else {
                // The cast requires the complex property to be a BasedataProp. Example:
                // "org.number" recurses into org's base entity with "number", and a three-segment
                // name recurses twice.
                BasedataProp basedataProp = (BasedataProp) property;
                MainEntityType dataEntityType = EntityMetadataCache
                        .getDataEntityType(basedataProp.getBaseEntityId());
                return QueryEntityUtil.getSimpleProperty(dataEntityType, name.replaceFirst(fieldNameArr[0] + ".", ""));
            }
        }
    }

    /**
     * 转换实体字段的值
     *
     * @param entityProp
     * @param value
     * @return
     */
    public static Object getEntityProp(Object entityProp, Object value, TimeZone timeZone, HRComplexObjContext context) {
        // A null value stays null. Values of any property type not listed below come back
        // unchanged.
        Object newValue = value;
        if(newValue == null) {
            return null;
        }
        // The string form is used for combo item lookups and for parsing dates held as text.
        String originalValue = value.toString();
        try {
            if (entityProp instanceof MulComboProp) {
                newValue = ((MulComboProp) entityProp).getItemByName(originalValue);
            } else if (entityProp instanceof ComboProp) {
                newValue = ((ComboProp) entityProp).getItemByName(originalValue);
            } else if (entityProp instanceof BooleanProp) {
                // Example: "true" in any case, or "1", gives the localized "yes" label. Any other
                // text, such as "0" or "false", gives the "no" label.
                newValue = ((Boolean.valueOf(originalValue) || "1".equalsIgnoreCase(originalValue))
                        ? ResManager.loadKDString("是", "HRObjectUtils_0", "hrmp-hbp-common", new Object[0])
                        : ResManager.loadKDString("否", "HRObjectUtils_1", "hrmp-hbp-common", new Object[0]));
            } else if (entityProp instanceof DateProp) {
                // Date values held as text must use the "yyyy-MM-dd HH:mm:ss" pattern, read in the
                // given time zone.
                if(!(value instanceof Date)) {
                    //是字符类型转，再用用户配置的日期格式格式化为字符
                    value = HRDateTimeUtils.parseDate(originalValue, "yyyy-MM-dd HH:mm:ss", timeZone);
                }
                // Formats with the context's user date format. When that format is null,
                // ReportTimeZoneUtil.formatDate falls back to the user's configured format.
                newValue = ReportTimeZoneUtil.formatDate(context.getCurrentUserDateFormat(), timeZone, value);
            } else if (entityProp instanceof DateTimeProp) {
                if(!(value instanceof Date)) {
                    //是字符类型，先用用户配置的日期时间格式格式化为日期
                    value = ReportTimeZoneUtil.parseDateTime(context.getCurrentUserDateTimeFormat(), timeZone, originalValue);
                }
                newValue = ReportTimeZoneUtil.formatDateTime(context.getCurrentUserDateTimeFormat(), timeZone, value);
            }
        }catch (Exception e) {
            newValue = null;
            LOGGER.error("getEntityProp_error_{}", ExceptionUtils.getStackTrace(e));
        }
        return newValue;
    }

    /**
     * 检查实体字段是否是枚举类型的字段
     *
     * @param entityProp 实体字段
     * @return
     */
    public static boolean checkEntityEnumProp(Object entityProp) {
        // Tests only for ComboProp, BooleanProp and DateTimeProp instances, and returns false for
        // anything else, including null.
        if (entityProp instanceof ComboProp || entityProp instanceof BooleanProp || entityProp instanceof DateTimeProp) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }


    public static Object convertDataValueType(DataTypeEnum fieldDataType, Object originalValue, TimeZone timeZone, HRComplexObjContext context) {
        DataTypeEnum valueDataTypeEnum = getValueDataTypeEnum(originalValue);
        // Converts only when the value's runtime type is known and differs from the declared type.
        // Example: a field declared STRING that yields Boolean.TRUE returns the localized "yes"
        // label. A Date value in a field declared DATETIME, or a null value, is returned
        // unchanged.
        if(valueDataTypeEnum != null && fieldDataType != valueDataTypeEnum) {
            //有些字段类型设计成整个，但是查询后，某些字段结果的类型判断为date等场景，需要将date或boolean根据字段ID转换为name，否则用户看起来是个日期时间戳，或true/false、是/否
            Object entityProp = null;
            if(DataTypeEnum.DATETIME == valueDataTypeEnum) {
                // A DateProp is used for any mismatched Date, so the result is text in the user's
                // date format, without a time part.
                entityProp = new DateProp();
            }else if(DataTypeEnum.BOOLEAN == valueDataTypeEnum){
                entityProp = new BooleanProp();
            }
            if(entityProp != null) {
                return QueryEntityUtil.getEntityProp(entityProp, originalValue, timeZone, context);
            }
        }
        return originalValue;
    }

    /**
     * 获取实体别名对应的实体编码
     * @param entityAlias
     * @param entityType
     * @return
     */
    public static String getEntityNameByAlias(String entityAlias, QueryEntityType entityType) {
        String entityName = null;
        // Matches the alias exactly and case-sensitively. The first join entity that matches wins,
        // and null is returned when none does.
        for(JoinEntity joinEntity : entityType.getJoinEntitys()) {
            if(entityAlias.equals(joinEntity.getAlias())) {
                entityName = joinEntity.getEntityName();
                break;
            }
        }
        return entityName;
    }
    /**
     *
     * 获取字段实体别名
     *
     * */
    public static String getFieldEntityAlias(String fullPropertyName, QueryEntityType entityType) {
        String[] nameKeys = fullPropertyName.split("\\.");
        String subEntityAlias = fullPropertyName;
        // Splitting a string made only of dots gives no segments, so the whole name is kept as the
        // candidate alias.
        if(nameKeys.length > 0) {
            subEntityAlias = nameKeys[0];
        }
        Set<String> relEntityAlias = entityType.getJoinEntitys().stream().map(JoinEntity::getAlias).collect(Collectors.toSet());
        String entityAlias = entityType.getEditEntityAliasName();

        // Example: "emp.name" gives "emp" when a join entity has that alias. Otherwise the field
        // falls back to the edit entity's alias.
        if(relEntityAlias.contains(subEntityAlias)) {
            entityAlias = subEntityAlias;
        }
        return entityAlias;
    }

    /**
     * 根据报表实体QueryEntityType对象、查询字段组装复杂对象的上下文对象
     *
     * @param queryEntityType   报表实体QueryEntityType对象
     * @param queryFields       查询字段
     * @param filters           过滤条件
     * @param orderByFields     排序字段
     * @param relationMap       过滤条件关联数据的映射关系
     * @return
     */
    public static HRComplexObjContext genComplexObjContext(QueryEntityType queryEntityType, String queryFields, QFilter[] filters, String orderByFields, Map<String, List<QFilter>> relationMap, long reportId) {
        // Fills the entity number, the table (the main entity's alias), the join relations and one
        // field info per select field, in that order.
        HRComplexObjContext complexObjContext = new HRComplexObjContext();
        String mainEntityNumber = queryEntityType.getEditEntityName();

        complexObjContext.setEntityNumber(mainEntityNumber);
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(mainEntityNumber);
        complexObjContext.setEntityTable(dataEntityType.getAlias());


        //连接关系
        List<HRComplexObjJoinRelation> joinRelationList = genHRComplexObjJoinRelations(queryEntityType);
        complexObjContext.setJoinRelationList(joinRelationList);

        //查询字段
        List<QuerySelectField> selectFields = queryEntityType.getSelectFields();
        // Field infos keep the select fields' order, and each takes its data type from the report
        // property with the same alias.
        List<HRComplexObjFieldInfo> fieldInfoList = new ArrayList(selectFields.size());
        for(QuerySelectField selectField : selectFields) {
            // Every select field alias must resolve to a property here, whose type gives the field's
            // data type. Otherwise tranPropType throws NullPointerException.
            DynamicProperty property = queryEntityType.getProperty(selectField.getAlias());
            fieldInfoList.add(new HRComplexObjFieldInfo(selectField.getFieldPath(), tranPropType(property), selectField.getAlias()));
        }
        complexObjContext.setComplexObjFieldInfoList(fieldInfoList);

        return complexObjContext;
    }
    /**
     * 根据报表实体对象或复杂实体对象，生成复杂对象的联查上下文对象
     *
     * @param queryEntityType 报表实体对象
     * @return
     */
    public static List<HRComplexObjJoinRelation> genHRComplexObjJoinRelations(QueryEntityType queryEntityType) {
        // Makes one HRComplexObjJoinRelation for each join relation of the report entity, in the
        // same order.
        String mainEntityNumber = queryEntityType.getEditEntityName();
        //联查关系
        List<QuerySourceJoinRelation> joinRelationList = queryEntityType.getJoinRelations();
        List<HRComplexObjJoinRelation> complexObjJoinRelationList = new ArrayList(joinRelationList.size());
        for(QuerySourceJoinRelation joinRelation : joinRelationList) {
            HRComplexObjJoinRelation complexObjJoinRelation = new HRComplexObjJoinRelation();
            // The left side of every join is the main entity, with its number also used as its
            // alias.
            complexObjJoinRelation.setEntityNumber(mainEntityNumber);
            complexObjJoinRelation.setEntityAlias(mainEntityNumber);

            // The relation's rel entity number holds the join entity's alias, which is resolved
            // back to an entity number. The number is null when no join entity has that alias.
            String relEntityAlias = joinRelation.getRelEntityNumber();
            String relEntityNumber = QueryEntityUtil.getEntityNameByAlias(relEntityAlias, queryEntityType);
            complexObjJoinRelation.setRelEntityNumber(relEntityNumber);
            complexObjJoinRelation.setRelEntityAlias(relEntityAlias);
            complexObjJoinRelation.setJoinType(joinRelation.getJoinType());


            List<QSConditionRow> conditionRowList = joinRelation.getCondition();
            List<HRComplexObjConditionRow> complexObjConditionRowList = new ArrayList(conditionRowList.size());
            for(QSConditionRow qsConditionRow : conditionRowList) {
                // Condition rows keep only the string forms of their left and right items,
                // together with the compare and logic operators.
                HRComplexObjConditionRow complexObjConditionRow = new HRComplexObjConditionRow(qsConditionRow.getLeftItem().toString(), qsConditionRow.getRightItem().toString());
                complexObjConditionRow.setCompareOp(qsConditionRow.getCompareOp());
                complexObjConditionRow.setLogicOp(qsConditionRow.getLogicOp());
                complexObjConditionRowList.add(complexObjConditionRow);
            }
            complexObjJoinRelation.setCondition(complexObjConditionRowList);

            complexObjJoinRelationList.add(complexObjJoinRelation);
        }
        return complexObjJoinRelationList;
    }

    /**
     * 获取数据类型和映射java类型
     * @param property 参考实体属性
     * @return
     */
    public static DataTypeEnum tranPropType(IDataEntityProperty property) {
        // Maps the property's Java type to a DataTypeEnum. A null type and any type not listed map
        // to STRING.
        Class<?> propertyType = property.getPropertyType();
        if(propertyType == null) {
            return DataTypeEnum.STRING;
        }
        // Basedata and reference-bill fields hold DynamicObjects, so their primary key type is
        // used instead. Example: a basedata field with a Long id maps to LONG. Other DynamicObject
        // properties end up as STRING.
        if(propertyType.equals(DynamicObject.class)) {
            // 获取ID属性的类型
            if(property instanceof BasedataProp){
                BasedataProp bdProp = (BasedataProp) property;
                propertyType = bdProp.getComplexType().getPrimaryKey().getPropertyType();
            }else if(property instanceof RefBillProp){
                RefBillProp refBillProp = (RefBillProp) property;
                propertyType = refBillProp.getComplexType().getPrimaryKey().getPropertyType();
            }
        }
        // Boxed and primitive forms map to the same enum value.
        if(propertyType.equals(Integer.class) || propertyType.equals(int.class)) {
            return DataTypeEnum.INTEGER;
        } else if(propertyType.equals(Long.class) || propertyType.equals(long.class) ) {
            return DataTypeEnum.LONG;
        } else if(propertyType.equals(BigDecimal.class)) {
            return DataTypeEnum.BIGDECIMAL;
        } else if(propertyType.equals(String.class)) {
            return DataTypeEnum.STRING;
        } else if(propertyType.equals(Date.class)) {
            return DataTypeEnum.DATETIME;
        } else if(propertyType.equals(Boolean.class) || propertyType.equals(boolean.class)) {
            return DataTypeEnum.BOOLEAN;
        } else if(propertyType.equals(ILocaleString.class)) {
            return DataTypeEnum.STRING;
        }
        return DataTypeEnum.STRING;
    }

    /**
     * Classifies a runtime value by its Java class. Subclasses of Date, such as
     * java.sql.Timestamp, count as DATETIME. Null and all other classes give null, which makes
     * convertDataValueType return the value unchanged.
     */
    private static DataTypeEnum getValueDataTypeEnum(Object value) {
        if(value instanceof Date) {
            return DataTypeEnum.DATETIME;
        }else if(value instanceof String) {
            return DataTypeEnum.STRING;
        }else if(value instanceof Long) {
            return DataTypeEnum.LONG;
        }else if(value instanceof Integer) {
            return DataTypeEnum.INTEGER;
        }else if(value instanceof BigDecimal) {
            return DataTypeEnum.BIGDECIMAL;
        }else if(value instanceof Boolean) {
            return DataTypeEnum.BOOLEAN;
        }else {
            return null;
        }
    }
}
