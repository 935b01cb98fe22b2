/*
 * Covers smart-search models: a response code's localized message and code string, the filter a
 * chosen label value builds, and which fields SearchParam and SearchRangeBo leave out of equality.
 */
package kd.hr.hbp.common.model.smartsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.enums.smartsearch.SearchRespCodeEnum;
import kd.hr.hbp.common.model.smartsearch.scene.SearchRangFieldBo;
import kd.hr.hbp.common.model.smartsearch.scene.SearchRangeBo;
import kd.hr.hbp.common.model.smartsearch.search.LabelValCompResp;
import kd.hr.hbp.common.model.smartsearch.search.SearchParam;

import org.junit.jupiter.api.Test;

class SmartSearchModelTest {

    @Test
    void responseCodeGivesMessageInUserLanguage() {
        // Codes are strings, so callers compare against "501" rather than a number.
        assertEquals("成功", SearchRespCodeEnum.SUCCESS.getLocalMsg());
        assertEquals("501", SearchRespCodeEnum.PARAM_ERROR.getCode());
    }

    @Test
    void chosenLabelValueFiltersOnItsKey() {
        LabelValCompResp label = new LabelValCompResp();
        // The filter tests the property named by labelFilterProp against the key, so a row whose
        // org.id is 100 passes and one with 200 fails.
        label.setLabelFilterProp("org.id");
        label.setLabelValKey(100L);
        QFilter filter = label.genQFilter();
        assertTrue(filter.test(row(100L)));
        assertFalse(filter.test(row(200L)));
    }

    @Test
    void equalityLeavesOutPageAndPrompt() {
        // Only the last constructor argument differs, and the equal hash codes show it is left out
        // of hashCode as well as equals.
        SearchParam one = new SearchParam(1L, 2L, null, null, "page-1");
        SearchParam two = new SearchParam(1L, 2L, null, null, "page-2");
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // The search content does count, so setting it on one side breaks equality.
        two.setSearchContent("Amy");
        assertNotEquals(one, two);

        SearchRangeBo range = new SearchRangeBo(1L, null, "员工", Collections.<SearchRangFieldBo>emptyList());
        SearchRangeBo other = new SearchRangeBo(1L, null, "员工", Collections.<SearchRangFieldBo>emptyList());
        // The default search prompt is ignored by equals and hashCode, while the display name
        // counts.
        other.setDefSearchPrompt("输入姓名");
        assertEquals(range, other);
        assertEquals(range.hashCode(), other.hashCode());
        other.setDisplayName("组织");
        assertNotEquals(range, other);
    }

    /**
     * Sets the dotted key org.id directly on the row, the same name the label filter reads.
     */
    private static DynamicObject row(Object orgId) {
        DynamicObject row = new DynamicObject();
        row.set("org.id", orgId);
        return row;
    }
}
