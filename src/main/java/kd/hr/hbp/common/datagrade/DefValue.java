/*
 * Holds the default-result setting of a data grading table: a show flag and a list of default
 * results, checked before saving.
 */
package kd.hr.hbp.common.datagrade;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.hr.hbp.common.util.HRStringUtils;

public class DefValue {
    private boolean show;

    private List<DefaultResult> defaultValue;

    public List<DefaultResult> getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(List<DefaultResult> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Returns "" when the data is valid and a localized error otherwise. Checking runs only when
     * show is true, and then defaultValue must not be null. The first entry with id 0 or an empty
     * value stops the loop.
     */
    public String validateDataStr(){
        if(isShow()){
            List<DefaultResult> defaultResultList = getDefaultValue();
            for(DefaultResult defaultResult : defaultResultList){
                if (defaultResult.getId() == 0|| HRStringUtils.isEmpty(defaultResult.getValue())){
                    return ResManager.loadKDString("保存失败，数据分级表结果的默认值不能为空。","DefValue_0", "hrmp-hbp-common");
                }
            }
        }
        return "";
    }
}
