/*
 * Checks the complex-object query context: a field list usable straight from a new context,
 * partitions merged by key, and per-run fields cleared. It also checks that clone and
 * copyComplexObjContext give contexts whose lists and query segment change apart from the source.
 * It pins how QuerySegment steps through its pages.
 */
package kd.hr.hbp.common.model.complexobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.hr.hbp.common.model.complexobj.paging.Partition;

import org.junit.jupiter.api.Test;

class HRComplexObjContextTest {

    @Test
    void carriesQueryWithLazyListsAndKeyedPartitions() {
        HRComplexObjContext context = new HRComplexObjContext();
        // A new context already returns a list that keeps what is added, so callers need not set
        // one first.
        context.getComplexObjFieldInfoList().add(new HRComplexObjFieldInfo("name", DataTypeEnum.STRING, "emp.name"));
        assertEquals(1, context.getComplexObjFieldInfoList().size());

        Partition second = new Partition("p1");
        // A later partition whose key is already present replaces the earlier one in its place, so
        // p1 stays first but is now the object named second, and the list holds two entries.
        context.addPartitions(Arrays.asList(new Partition("p1"), new Partition("p2"), second));
        // A null list is ignored instead of throwing.
        context.addPartitions(null);
        assertEquals(Arrays.asList("p1", "p2"), keys(context.getPartitions()));
        assertSame(second, context.getPartitions().get(0));

        context.setQuerySegment(new QuerySegment(10, 5));
        // clearAlterAbleField sets the query segment back to null, so a reused context starts with
        // no page position.
        context.clearAlterAbleField();
        assertNull(context.getQuerySegment());

        // Without an explicit type a field is STRING; a LONG field counts as a number while the
        // STRING one does not.
        assertEquals(DataTypeEnum.STRING, new HRComplexObjFieldInfo("name", "emp.name").getDataType());
        assertFalse(new HRComplexObjFieldInfo("name", "emp.name").isNumber());
        assertTrue(new HRComplexObjFieldInfo("id", DataTypeEnum.LONG, "emp.id").isNumber());
    }

    @Test
    void cloneKeepsEveryFieldAndStaysApart() throws CloneNotSupportedException {
        HRComplexObjContext original = filledContext();
        // The clone keeps the scalar fields, both partition lists, the field list and the segment.
        HRComplexObjContext clone = original.clone();

        assertEquals("hrpi_employee", clone.getEntityNumber());
        assertEquals("job-1", clone.getAlgoxJobKey());
        assertEquals(42, clone.getAlgoXOptimizedDataCount());
        assertEquals(Collections.singletonList("p1"), keys(clone.getPartitions()));
        assertEquals(Collections.singletonList("o1"), keys(clone.getOrderPartitions()));
        assertEquals(1, clone.getComplexObjFieldInfoList().size());

        // Changing every list and advancing the clone's segment leaves the original untouched, so
        // clone copies the lists and the segment instead of sharing them.
        clone.addPartitions(Collections.singletonList(new Partition("p2")));
        clone.addOrderPartitions(Collections.singletonList(new Partition("o2")));
        clone.getComplexObjFieldInfoList().add(new HRComplexObjFieldInfo("id", "emp.id"));
        clone.getQuerySegment().nextStart();
        assertEquals(Collections.singletonList("p1"), keys(original.getPartitions()));
        assertEquals(Collections.singletonList("o1"), keys(original.getOrderPartitions()));
        assertEquals(1, original.getComplexObjFieldInfoList().size());
        // A start of 0 shows that nextStart on the clone did not move the original's segment.
        assertEquals(0, original.getQuerySegment().getStart());
    }

    @Test
    void copyKeepsEveryFieldAndStaysApart() {
        HRComplexObjContext original = filledContext();
        // Unlike clone, copyComplexObjContext throws no checked exception, so this test declares
        // none.
        HRComplexObjContext copy = HRComplexObjContext.copyComplexObjContext(original);

        assertNotSame(original, copy);
        assertEquals("hrpi_employee", copy.getEntityNumber());
        assertEquals("job-1", copy.getAlgoxJobKey());
        assertEquals(42, copy.getAlgoXOptimizedDataCount());
        assertEquals(Collections.singletonList("p1"), keys(copy.getPartitions()));
        assertEquals(Collections.singletonList("o1"), keys(copy.getOrderPartitions()));

        // Adding to the copy's partitions leaves the original's list at one entry.
        copy.addPartitions(Collections.singletonList(new Partition("p2")));
        assertEquals(Collections.singletonList("p1"), keys(original.getPartitions()));
    }

    @Test
    void querySegmentStopsAtLastPage() throws CloneNotSupportedException {
        // With 45 as the first argument and a step of 20, the starts run 0, 20 and 40; hasNext is
        // true at 0 and 20 and false at 40, since a next start of 60 would pass 45.
        QuerySegment segment = new QuerySegment(45, 20);
        assertTrue(segment.hasNext());
        assertEquals(20, segment.nextStart());
        // The clone taken at start 20 keeps that start while the original moves on to 40.
        QuerySegment clone = segment.clone();
        assertTrue(segment.hasNext());
        assertEquals(40, segment.nextStart());
        assertFalse(segment.hasNext());
        assertEquals(20, clone.getStart());
    }

    /**
     * Fills every field the clone and copy tests compare, with a segment at start 0.
     */
    private static HRComplexObjContext filledContext() {
        HRComplexObjContext context = new HRComplexObjContext();
        context.setEntityNumber("hrpi_employee");
        context.setAlgoxJobKey("job-1");
        context.setAlgoXOptimizeDataCount(42);
        context.addPartitions(Collections.singletonList(new Partition("p1")));
        context.addOrderPartitions(Collections.singletonList(new Partition("o1")));
        context.getComplexObjFieldInfoList().add(new HRComplexObjFieldInfo("name", "emp.name"));
        context.setQuerySegment(new QuerySegment(100, 10));
        return context;
    }

    /**
     * Reduces partitions to their keys in list order, so the assertions check both which
     * partitions are present and their order.
     */
    private static List<String> keys(List<Partition> partitions) {
        return partitions.stream().map(Partition::getUniqueKey).collect(Collectors.toList());
    }
}
