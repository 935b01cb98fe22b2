/*
 * Maps each search outcome to a string status code and a multilingual message bridge, whose text
 * getLocalMsg resolves for the current locale.
 */
package kd.hr.hbp.common.enums.smartsearch;

import kd.hr.hbp.common.model.MultiLangEnumBridge;

/**
 * 搜索的返回码的枚举
 */
public enum SearchRespCodeEnum {

    /**
     * Codes are strings, not numbers, so callers compare getCode() as text; each bridge carries
     * the default text, a resource key and the resource project name.
     */
    SUCCESS("200", new MultiLangEnumBridge("成功", "SearchRespCodeEnum_0","hrmp-hbp-common")),
    NOT_FOUND("400", new MultiLangEnumBridge("未找到数据", "SearchRespCodeEnum_1","hrmp-hbp-common")),
    FAIL("500", new MultiLangEnumBridge("失败", "SearchRespCodeEnum_2","hrmp-hbp-common")),
    PARAM_ERROR("501", new MultiLangEnumBridge("请求参数错误", "SearchRespCodeEnum_3","hrmp-hbp-common")),
    SCENE_CONFIG_MODIFY("600", new MultiLangEnumBridge("搜索场景配置已修改。", "SearchRespCodeEnum_4","hrmp-hbp-common"));

    private String code;
    private MultiLangEnumBridge msg;

    public String getCode() {
        return code;
    }

    public MultiLangEnumBridge getMsg() {
        return msg;
    }

    /**
     * Goes through the bridge's locale string to return the value for the current locale.
     */
    public String getLocalMsg() {
        return msg.getLocaleString().getLocaleValue();
    }

    SearchRespCodeEnum(String code, MultiLangEnumBridge msg) {
        this.code = code;
        this.msg = msg;
    }
}
