/*
 * Registers an org entity, an employee entity and a report query entity that joins them, then
 * checks QueryEntityUtil against them. The employee entity has base data, combo, boolean, date and
 * date-time fields. The tests cover building a complex-object context from the report, resolving
 * field paths to properties and owning entities, mapping property types to DataTypeEnum, and
 * formatting stored values for display. Registration runs once per class, and each test first
 * gives user 21 the display settings, so the tests do not depend on their order.
 */
package kd.hr.hbp.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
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
import kd.bos.inte.api.IInteService;
import kd.bos.inte.api.LocalInteService;
import kd.bos.service.ServiceFactory;
import kd.hr.hbp.common.model.complexobj.DataTypeEnum;
import kd.hr.hbp.common.model.complexobj.HRComplexObjConditionRow;
import kd.hr.hbp.common.model.complexobj.HRComplexObjContext;
import kd.hr.hbp.common.model.complexobj.HRComplexObjFieldInfo;
import kd.hr.hbp.common.model.complexobj.HRComplexObjJoinRelation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QueryEntityUtilTest {
    /**
     * The time zone passed to the display calls; it matches the zone in the user settings set
     * before each test.
     */
    private static final TimeZone SHANGHAI = TimeZone.getTimeZone("Asia/Shanghai");
    /**
     * A fixed instant; the assertions expect it to read 05/03/2024 10:20 as a date-time and
     * 05/03/2024 as text, under the user's patterns in Shanghai.
     */
    private static final Date MARCH_5_0220_UTC = new Date(1709605200000L);

    /**
     * Kept in static fields so the tests can compare returned properties by identity with
     * assertSame.
     */
    private static MainEntityType org;
    private static MainEntityType employee;
    private static QueryEntityType report;

    @BeforeAll
    static void registerMetadata() {
        // The org entity has a Long id, which is why a base data field pointing at it maps to
        // LONG.
        org = new MainEntityType("bos_org", "t_org_org");
        org.addProperty("id", new DynamicProperty(Long.class));
        org.addProperty("name", new DynamicProperty(String.class));
        EntityMetadataCache.register(org);

        employee = new MainEntityType("hrpi_employee", "t_hrpi_employee");
        employee.addProperty("id", new DynamicProperty(Long.class));
        employee.addProperty("name", new DynamicProperty(String.class));
        // org is a base data property pointing at bos_org, so paths through it continue into the
        // org entity.
        BasedataProp orgProp = new BasedataProp();
        orgProp.setBaseEntityId("bos_org");
        employee.addProperty("org", orgProp);
        // Gender stores the codes 1 and 2, and the display tests expect the item name rather than
        // the code.
        ComboProp gender = new ComboProp();
        gender.addItem("1", "男");
        gender.addItem("2", "女");
        employee.addProperty("gender", gender);
        // birthday is shown with the date only and entrytime with date and time.
        employee.addProperty("enable", new BooleanProp());
        employee.addProperty("birthday", new DateProp());
        employee.addProperty("entrytime", new DateTimeProp());
        EntityMetadataCache.register(employee);

        // The report sits over hrpi_employee; unqualified field names resolve to the alias emp,
        // while the built join relation names the main entity hrpi_employee for both number and
        // alias.
        report = new QueryEntityType("hrpi_emprpt", "hrpi_employee", "hrpi_employee", "emp");
        report.getJoinEntitys().add(new JoinEntity("bos_org", "org"));
        // A left join to bos_org under the alias org, linked by emp.org = org.id.
        QuerySourceJoinRelation join = new QuerySourceJoinRelation("org", "left join");
        join.getCondition().add(new QSConditionRow("emp.org", "=", "org.id", "and"));
        report.getJoinRelations().add(join);
        // Each select field pairs a full path with an alias, and their order fixes the order of
        // the context's field list.
        report.getSelectFields().add(new QuerySelectField("hrpi_employee.name", "emp.name"));
        report.getSelectFields().add(new QuerySelectField("bos_org.id", "org.id"));
        report.addProperty("emp.name", new DynamicProperty(String.class));
        report.addProperty("org.id", new DynamicProperty(Long.class));
    }

    @BeforeEach
    void setUser() {
        // Makes user 21 current and gives that user dd/MM/yyyy, HH:mm and Asia/Shanghai, which
        // every display assertion below relies on.
        RequestContext.getOrCreate().setCurrUserId(21L);
        ((LocalInteService) ServiceFactory.getService(IInteService.class))
                .setUserSettings(21L, "dd/MM/yyyy", "HH:mm", "Asia/Shanghai");
    }

    @Test
    void buildsComplexObjContextFromReportEntity() {
        // Built from the report alone, with the other inputs null.
        HRComplexObjContext context = QueryEntityUtil.genComplexObjContext(report, null, null, null, null, 1L);

        assertEquals("hrpi_employee", context.getEntityNumber());
        // The table name comes from the main entity's registration.
        assertEquals("t_hrpi_employee", context.getEntityTable());
        HRComplexObjJoinRelation relation = context.getJoinRelationList().get(0);
        assertEquals("hrpi_employee", relation.getEntityNumber());
        // The main side of the relation uses the entity number as its alias, while the related
        // side keeps the join alias org.
        assertEquals("hrpi_employee", relation.getEntityAlias());
        assertEquals("bos_org", relation.getRelEntityNumber());
        assertEquals("org", relation.getRelEntityAlias());
        assertEquals("left join", relation.getJoinType());
        HRComplexObjConditionRow row = relation.getCondition().get(0);
        // The condition parts are copied from the query row, operators included, giving emp.org =
        // org.id and.
        assertEquals("emp.org = org.id and", row.getLeftItem() + " " + row.getCompareOp() + " " + row.getRightItem() + " " + row.getLogicOp());

        List<HRComplexObjFieldInfo> fields = context.getComplexObjFieldInfoList();
        // There is one field per select field, in order, each typed from its resolved property:
        // String gives STRING and Long gives LONG.
        assertEquals(2, fields.size());
        assertEquals("hrpi_employee.name", fields.get(0).getFullPath());
        assertEquals("emp.name", fields.get(0).getAlias());
        assertEquals(DataTypeEnum.STRING, fields.get(0).getDataType());
        assertEquals("bos_org.id", fields.get(1).getFullPath());
        assertEquals(DataTypeEnum.LONG, fields.get(1).getDataType());
    }

    @Test
    void findsFieldPropertyAndOwner() {
        // A full path whose first segment is the entity number resolves to that entity's own
        // property.
        assertSame(employee.getProperty("name"), QueryEntityUtil.getFieldProperty("hrpi_employee", "hrpi_employee.name"));
        // The leading segment x is not an employee property, yet org is returned rather than the
        // name inside it.
        assertSame(employee.getProperty("org"), QueryEntityUtil.findProperty(employee, "x.org.name"));
        // A prefix other than the main entity's number comes back as written, upper case kept, and
        // an unqualified name gives the main entity number.
        assertEquals("BOS_ORG", QueryEntityUtil.getQueryFieldEntityNum(report, "BOS_ORG.name"));
        assertEquals("hrpi_employee", QueryEntityUtil.getQueryFieldEntityNum(report, "name"));
        // Aliases map to entity numbers through the report's joins, so org gives bos_org.
        assertEquals("bos_org", QueryEntityUtil.getEntityNameByAlias("org", report));
        // The owning alias is the path's first segment when there is one, and the main alias emp
        // otherwise.
        assertEquals("org", QueryEntityUtil.getFieldEntityAlias("org.name", report));
        assertEquals("emp", QueryEntityUtil.getFieldEntityAlias("name", report));
        // BooleanProp maps to BOOLEAN, DateProp to DATETIME and a plain BigDecimal property to
        // BIGDECIMAL.
        assertEquals(DataTypeEnum.BOOLEAN, QueryEntityUtil.tranPropType(new BooleanProp()));
        assertEquals(DataTypeEnum.DATETIME, QueryEntityUtil.tranPropType(new DateProp()));
        assertEquals(DataTypeEnum.BIGDECIMAL, QueryEntityUtil.tranPropType(new DynamicProperty(BigDecimal.class)));
    }

    @Test
    void baseDataPathIsFollowedIntoReferencedEntity() {
        // Both lookups follow the base data org into bos_org and return the name property
        // registered there, the same object.
        assertSame(org.getProperty("name"), QueryEntityUtil.getFieldProperty(employee, "org.name"));
        assertSame(org.getProperty("name"), QueryEntityUtil.getSimpleProperty(employee, "org.name"));
    }

    @Test
    void loneComplexFieldGivesPrimaryKey() {
        // A base data field given alone resolves to the referenced entity's primary key, so its
        // type is that key's type.
        assertSame(org.getProperty("id"), QueryEntityUtil.getSimpleProperty(employee, "org"));
        assertEquals(DataTypeEnum.LONG, QueryEntityUtil.tranPropType(employee.getProperty("org")));
        // The same holds for a bill reference: the Integer id of its complex type makes it
        // INTEGER.
        DynamicObjectType bill = new DynamicObjectType("bill");
        bill.addProperty("id", new DynamicProperty(Integer.class));
        RefBillProp refBill = new RefBillProp();
        refBill.setComplexType(bill);
        assertEquals(DataTypeEnum.INTEGER, QueryEntityUtil.tranPropType(refBill));
    }

    @Test
    void unknownAliasGivesNull() {
        // An alias that is not among the report's joins gives null instead of an exception.
        assertNull(QueryEntityUtil.getEntityNameByAlias("dept", report));
    }

    @Test
    void showsStoredValueToUser() {
        HRComplexObjContext context = new HRComplexObjContext();
        // A boolean shows as 是 or 否, whether it is stored as "1" or as "false".
        assertEquals("是", QueryEntityUtil.getEntityProp(employee.getProperty("enable"), "1", SHANGHAI, context));
        assertEquals("否", QueryEntityUtil.getEntityProp(employee.getProperty("enable"), "false", SHANGHAI, context));
        // A date field given a date-time string shows only the date, in the user's dd/MM/yyyy
        // pattern.
        assertEquals("05/03/2024", QueryEntityUtil.getEntityProp(employee.getProperty("birthday"), "2024-03-05 10:20:00", SHANGHAI, context));
        // A date-time field given a Date shows date and time in the user's patterns, in the
        // Shanghai zone.
        assertEquals("05/03/2024 10:20", QueryEntityUtil.getEntityProp(employee.getProperty("entrytime"), MARCH_5_0220_UTC, SHANGHAI, context));
        // Plain text passes through unchanged.
        assertEquals("Amy", QueryEntityUtil.getEntityProp(employee.getProperty("name"), "Amy", SHANGHAI, context));
        // The combo counts as an enum property and the text field does not.
        assertTrue(QueryEntityUtil.checkEntityEnumProp(employee.getProperty("gender")));
        assertFalse(QueryEntityUtil.checkEntityEnumProp(employee.getProperty("name")));
    }

    @Test
    void comboAndMultiComboShowItemNames() {
        // The Integer 2 matches the item key "2", so the stored value need not be a string, and a
        // null context is accepted.
        assertEquals("女", QueryEntityUtil.getEntityProp(employee.getProperty("gender"), 2, SHANGHAI, null));
        MulComboProp skills = new MulComboProp();
        skills.addItem("java", "Java");
        skills.addItem("sql", "SQL");
        // The leading and trailing commas are dropped and each key is replaced by its name, joined
        // with commas.
        assertEquals("Java,SQL", QueryEntityUtil.getEntityProp(skills, ",java,sql,", SHANGHAI, null));
    }

    @Test
    void badDateGivesNull() {
        // An unparseable date gives null instead of throwing.
        assertNull(QueryEntityUtil.getEntityProp(employee.getProperty("birthday"), "not a date", SHANGHAI, new HRComplexObjContext()));
    }

    @Test
    void dateOrBooleanInStringFieldBecomesText() {
        HRComplexObjContext context = new HRComplexObjContext();
        // A Date in a STRING field becomes date-only text in the user's pattern.
        assertEquals("05/03/2024", QueryEntityUtil.convertDataValueType(DataTypeEnum.STRING, MARCH_5_0220_UTC, SHANGHAI, context));
        // A boolean in a STRING field becomes the same 是 text used for display.
        assertEquals("是", QueryEntityUtil.convertDataValueType(DataTypeEnum.STRING, Boolean.TRUE, SHANGHAI, context));
        // A value already of the target type comes back unchanged.
        assertEquals(7L, QueryEntityUtil.convertDataValueType(DataTypeEnum.LONG, 7L, SHANGHAI, context));
    }
}
