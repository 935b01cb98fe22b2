/*
 * Declares only a serial version, so its instances carry no state.
 */
package kd.hr.hbp.common.model.complexobj.labelandreport;

import java.io.Serializable;

/**
 * 插件字段信息
 */
public class PluginFieldCommonBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
