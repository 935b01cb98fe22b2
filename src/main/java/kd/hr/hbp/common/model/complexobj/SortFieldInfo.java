/*
 * Declares only a serial version, so its instances carry no state.
 */
package kd.hr.hbp.common.model.complexobj;

import java.io.Serializable;

/**
 * 排序字段信息
 */
public class SortFieldInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
