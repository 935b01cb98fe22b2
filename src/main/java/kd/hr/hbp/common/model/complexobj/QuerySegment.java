/*
 * Tracks offset paging over a fixed total. start begins at 0, nextStart moves it forward by
 * segmentSize, and hasNext tells whether another segment follows the current one. It can also
 * carry extra filters and sort values for a page. With the no-argument constructor, total, start
 * and size are all 0, so hasNext is false.
 */
package kd.hr.hbp.common.model.complexobj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

/**
 * 分页参数
 */
public class QuerySegment implements Cloneable, Serializable {

    private static final long serialVersionUID = 8941378079647979291L;
    /** 分段大小 */
    private int segmentSize;
    /** 总条目数 */
    private final long total;
    /** 开始位置 */
    private int start;

    private List<QFilter> extQFilterList;

    private Object[] objSortValues;

    public Object[] getObjSortValues() {
        return objSortValues;
    }

    public void setObjSortValues(Object[] objSortValues) {
        this.objSortValues = objSortValues;
    }

    public QuerySegment() {
        total = 0;
    }

    public QuerySegment(long total, int segmentSize) {
        start = 0;
        this.total = total;
        this.segmentSize = segmentSize;
    }

    public int getSegmentSize() {
        return segmentSize;
    }

    /**
     * Adds segmentSize to start and returns the new start, so each call changes this object.
     */
    public int nextStart() {
        return start += segmentSize;
    }

    public int getStart() {
        return start;
    }

    /**
     * Example with total 45 and size 20: at start 0, 45 > 20 is true; after nextStart, at 20, 45 >
     * 40 is true; at 40, 45 > 60 is false. Pages therefore start at 0, 20 and 40.
     */
    public boolean hasNext() {
        return total > (start + segmentSize);
    }

    public List<QFilter> getExtQFilterList() {
        return extQFilterList;
    }

    public void setExtQFilterList(List<QFilter> extQFilterList) {
        this.extQFilterList = extQFilterList;
    }

    @Override
    public QuerySegment clone() throws CloneNotSupportedException {
        QuerySegment querySegment = (QuerySegment) super.clone();
        // extQFilterList gets a new list, but objSortValues stays the same array in both objects.
        querySegment.extQFilterList = extQFilterList == null ? null : new ArrayList<QFilter>(extQFilterList);
        return querySegment;
    }

    @Override
    public String toString() {
        return "QuerySegment{" +
                "segmentSize=" + segmentSize +
                ", total=" + total +
                ", start=" + start +
                ", extQFilterList=" + extQFilterList +
                '}';
    }
}
