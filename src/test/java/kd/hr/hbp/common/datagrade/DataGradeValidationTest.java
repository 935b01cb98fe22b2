/*
 * Checks the messages returned when a data-grade row or its default-value block is validated; an
 * empty string means the data passed.
 */
package kd.hr.hbp.common.datagrade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class DataGradeValidationTest {

    @Test
    void rowNeedsOneConditionAndEveryResult() {
        ParamValue row = new ParamValue();
        // Neither condition counts: the first has a value but id 0, the second an id but an empty
        // value, so the row has no usable condition.
        row.setCondition(Arrays.asList(condition(0, "A"), condition(2, "")));
        row.setResult(Collections.singletonList(result(3, "high")));
        assertEquals("数据分级表每行需至少维护一个条件。", row.validateData(1));

        row.setCondition(Arrays.asList(condition(1, "A"), condition(2, "")));
        // A condition is now filled, but the second result's value is empty; the number passed to
        // validateData shows up in the message as the row number.
        row.setResult(Arrays.asList(result(3, "high"), result(4, "")));
        assertEquals("保存失败，数据分级表第2行结果不能为空。", row.validateData(2));

        row.setResult(Collections.singletonList(result(3, "high")));
        assertEquals("", row.validateData(3));
    }

    @Test
    void shownDefaultMustBeFilled() {
        DefValue defValue = new DefValue();
        DefaultResult blank = new DefaultResult();
        blank.setValue("low");
        defValue.setDefaultValue(Collections.singletonList(blank));
        assertEquals("", defValue.validateDataStr());

        // While the block is hidden, the default is not checked; once it is shown, a default whose
        // id is still 0 fails even though its value is set.
        defValue.setShow(true);
        assertEquals("保存失败，数据分级表结果的默认值不能为空。", defValue.validateDataStr());

        // A nonzero id is enough for the shown default to pass.
        blank.setId(5);
        assertEquals("", defValue.validateDataStr());
    }

    private static ConditionValueVO condition(long id, String value) {
        ConditionValueVO condition = new ConditionValueVO();
        condition.setId(id);
        condition.setValue(value);
        return condition;
    }

    private static ResultValue result(long id, String value) {
        ResultValue result = new ResultValue();
        result.setId(id);
        result.setValue(value);
        return result;
    }
}
