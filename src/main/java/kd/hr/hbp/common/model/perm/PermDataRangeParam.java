/*
 * Declares only a serial version, so its instances carry no state.
 */
package kd.hr.hbp.common.model.perm;

import java.io.Serializable;

/**
 * 自定义数据范围参数
 */
public class PermDataRangeParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
