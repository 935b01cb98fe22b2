/*
 * Holds one row of a data grading table, its conditions and its results, and checks that row
 * before saving. validateData returns "" when the row passes and a localized message when it
 * fails.
 */
package kd.hr.hbp.common.datagrade;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.common.util.HRStringUtils;

public class ParamValue {
    private int row;

    private List<ConditionValueVO> condition;

    private List<ResultValue> result;

    public void setRow(int row){
        this.row = row;
    }
    public int getRow(){
        return row;
    }

    public void setCondition(List<ConditionValueVO> condition) {
        this.condition = condition;
    }

    public List<ConditionValueVO> getCondition() {
        return condition;
    }

    public List<ResultValue> getResult() {
        return result;
    }

    public void setResult(List<ResultValue> result) {
        this.result = result;
    }

    /**
     * The condition and result lists must be non-null. itr is the row number placed into the
     * result message; the stored row field is not read here.
     */
    public String validateData(int itr){
        int num = 0 ;
        for(ConditionValueVO conditionValueVO : condition){
            if (conditionValueVO.getValue() == null || conditionValueVO.getValue().isEmpty() || conditionValueVO.getId() == 0){
                num++;
            }
        }
        // Fails only when every condition is blank. For example, 3 conditions with 2 blank gives
        // num 2, not 3, so the row passes. An empty condition list gives 0 == 0 and fails.
        if ((num) == condition.size()){
            return ResManager.loadKDString("数据分级表每行需至少维护一个条件。","ParamValue_0", "hrmp-hbp-common");
        }
        // The first result with id 0 or an empty value ends the check; its message reports itr
        // through %s.
        for(ResultValue resultValue : result){
            if (resultValue.getId() == 0 || HRStringUtils.isEmpty(resultValue.getValue())){
                return String.format(ResManager.loadKDString("保存失败，数据分级表第%s行结果不能为空。","ParamValue_1", "hrmp-hbp-common"), itr);
            }
        }
        return "";
    }

}
