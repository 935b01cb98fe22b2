/*
 * Names one partition of a complex-object query by a fixed key; the context merges partitions that
 * share a key.
 */
package kd.hr.hbp.common.model.complexobj.paging;

import java.io.Serializable;

/**
 * 复杂对象查询的分区
 */
public class Partition implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 分区唯一键 */
    private final String uniqueKey;

    public Partition(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }
}
