/*
 * Declares only a serial version, so its instances carry no state.
 */
package kd.hr.hbp.common.model.virtulentity;

import java.io.Serializable;

/**
 * 虚拟实体查询参数信息
 */
public class VirtualEntityQueryParamInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
