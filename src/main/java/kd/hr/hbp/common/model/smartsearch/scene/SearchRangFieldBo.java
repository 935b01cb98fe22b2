/*
 * Declares only a serial version, so its instances carry no state.
 */
package kd.hr.hbp.common.model.smartsearch.scene;

import java.io.Serializable;

/**
 * 搜索范围字段Bo
 */
public class SearchRangFieldBo implements Serializable {

    private static final long serialVersionUID = 1L;
}
