/*
 * Stand-in for the host platform's class kd.bos.form.OpenStyle, how a form is opened. Not the
 * platform itself.
 */
package kd.bos.form;

public class OpenStyle {
    private ShowType showType;

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }
}
