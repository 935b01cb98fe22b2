/*
 * Pins how a query field builds its filter parameter from its alias, path and entity number, in
 * view-entity mode and in plain-entity mode. It also pins which entity a field belongs to, and
 * that equality and the hash code skip the id but compare the localized name.
 */
package kd.hr.hbp.common.model.complexobj.labelandreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.dataentity.entity.LocaleString;

import org.junit.jupiter.api.Test;

class QueryFieldCommonBoTest {

    @Test
    void viewEntityFieldPrefixesPathWithItsFirstSegment() {
        QueryFieldCommonBo field = field("hrpi_employee", "emp.org.id", null);
        // In view-entity mode with no path, the alias comes back as it is and the field is not
        // taken as a base data id.
        field.setVirtualEntityField(true);
        assertEquals("emp.org.id", field.getHRFilterParam());
        assertFalse(field.isBaseDataId());

        // With a path, its first segment is put in front, so org.id becomes org.org.id, and the
        // field now counts as a base data id.
        field.setFieldPath("org.id");
        assertEquals("org.org.id", field.getHRFilterParam());
        assertTrue(field.isBaseDataId());
    }

    @Test
    void entityFieldPrefixesPathWithAliasOrEntity() {
        // Outside view-entity mode the same alias-only field does count as a base data id.
        QueryFieldCommonBo field = field("hrpi_employee", "emp.org.id", null);
        assertEquals("emp.org.id", field.getHRFilterParam());
        assertTrue(field.isBaseDataId());

        // A path that begins with the entity number gets the first segment of the alias, emp, in
        // front.
        field.setFieldPath("hrpi_employee.org");
        assertEquals("emp.hrpi_employee.org", field.getHRFilterParam());

        // A path that does not begin with the entity number is prefixed through the entity number
        // instead of the alias, giving the doubled form shown.
        field.setFieldPath("org.name");
        assertEquals("hrpi_employee.hrpi_employee.org.name", field.getHRFilterParam());

        // With no entity number the alias is returned, even though the path is still org.name.
        field.setEntityNumber(null);
        assertEquals("emp.org.id", field.getHRFilterParam());
    }

    @Test
    void fieldEntityIsBaseDataEntityWhenSet() {
        QueryFieldCommonBo field = field("hrpi_employee", "emp.org.id", "org.id");
        // The field's entity is the entity number until a base data number is set, which then
        // takes its place.
        assertEquals("hrpi_employee", field._getFieldEntityNumber());
        field.setBaseDataNum("bos_org");
        assertEquals("bos_org", field._getFieldEntityNumber());
    }

    @Test
    void equalityIgnoresIdButNotName() {
        QueryFieldCommonBo one = field("hrpi_employee", "emp.name", "name");
        QueryFieldCommonBo two = field("hrpi_employee", "emp.name", "name");
        // The ids differ yet the fields are equal with matching hash codes, so the id must stay
        // out of both equals and hashCode.
        one.setId("1");
        two.setId("2");
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        two.setFieldName(new LocaleString("Name"));
        assertNotEquals(one, two);
    }

    private static QueryFieldCommonBo field(String entityNumber, String alias, String path) {
        QueryFieldCommonBo field = new QueryFieldCommonBo();
        field.setEntityNumber(entityNumber);
        field.setFieldAlias(alias);
        field.setFieldPath(path);
        field.setFieldName(new LocaleString("姓名"));
        return field;
    }
}
