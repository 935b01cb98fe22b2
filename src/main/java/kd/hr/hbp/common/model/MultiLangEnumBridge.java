/*
 * Keeps an enum's source-language text together with the resource id and system type needed to
 * look up its translated form.
 */
package kd.hr.hbp.common.model;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;

/**
 * 枚举的多语言文本桥接，按当前语言加载文本
 */
public class MultiLangEnumBridge {
    /** 源语言文本 */
    private final String description;
    /** 资源ID */
    private final String resourceId;
    /** 资源所属的系统类型 */
    private final String systemType;

    public MultiLangEnumBridge(String description, String resourceId, String systemType) {
        this.description = description;
        this.resourceId = resourceId;
        this.systemType = systemType;
    }

    public LocaleString getLocaleString() {
        // Looks the text up anew on every call instead of caching it, so each call gets the
        // resource lookup's answer at that moment.
        return new LocaleString(ResManager.loadKDString(description, resourceId, systemType));
    }
}
